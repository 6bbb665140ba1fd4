/*
 * Runs once per dialog answer. It dismisses the dialog first, so both cancel and confirm close it,
 * and only a true answer goes on to show the loading sheet and start the request.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Answer to AccountPasswordFragment's "change the password?" dialog (case 0). The dialog closes;
 * when confirmed, the loading sheet is shown (once) and the three passwords read at tap time go
 * to changePassword in the fragment's lifecycle scope.
 */
public final class PasswordChangeAction implements Binder2 {
    public final AccountPasswordFragment fragment;
    public final String currentPassword;
    public final String newPassword;
    public final String confirmPassword;
    public final int caseIndex;

    public PasswordChangeAction(AccountPasswordFragment fragment, String currentPassword, String newPassword, String confirmPassword, int caseIndex) {
        this.fragment = fragment;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        AccountPasswordFragment fragment = this.fragment;
        if (fragment.accountService != null) {
            fragment.accountService.dismiss();
        }
        // The value must be a non-null Boolean, since the cast and unboxing throw on anything
        // else.
        if (!((Boolean) value).booleanValue()) {
            return Unit.INSTANCE;
        }
        LoadingDialog loading = fragment.loadingDialog;
        // isAdded is true while the sheet is already added, so a second confirm neither adds the
        // same fragment again nor starts a second request. A missing sheet also stops here.
        if (loading == null || loading.isAdded()) {
            return Unit.INSTANCE;
        }
        loading.prepare();
        loading.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
        // The passwords captured when this action was created are passed on. The coroutine runs in
        // the fragment's lifecycle scope and is cancelled when that lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateCoroutineKt.changePassword(fragment, this.currentPassword, this.newPassword, this.confirmPassword, continuation));
        return Unit.INSTANCE;
    }
}
