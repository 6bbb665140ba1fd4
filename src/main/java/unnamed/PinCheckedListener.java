package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.account.AccountPinFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The PIN switch of AccountPinFragment. A change the user makes turns the transaction PIN on
 * (ENABLED) or off (DISABLED) under the loading sheet (submitPin); the stored state the screen
 * shows while it is set up is not sent.
 */
public final class PinCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AccountPinFragment fragment = FragmentManager.findFragment(buttonView);
        if (!fragment.isResumed()) {
            return;
        }
        String state = isChecked ? "ENABLED" : "DISABLED";
        LoadingDialog loading = fragment.loadingDialog;
        if (loading != null && !loading.isAdded()) {
            loading.prepare();
            loading.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ApiCallCoroutineKt.submitPin(fragment, state, continuation));
    }
}
