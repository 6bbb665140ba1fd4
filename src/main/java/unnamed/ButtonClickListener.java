package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Buttons of PurchasePrabayarFragment: 0 picks a phone contact, 1 and 2 open the favourite
 * contacts (ContactActivity, two pages) whose pick comes back as the "value" extra, 3 is the
 * electricity meter button, which checks the typed customer number.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PurchasePrabayarFragment target;
    public final int caseIndex;

    public ButtonClickListener(PurchasePrabayarFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        PurchasePrabayarFragment fragment = this.target;
        Intent intent;
        switch (this.caseIndex) {
            case 0:
                intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                break;
            case 1:
                intent = new Intent(fragment.requireContext(), ContactActivity.class);
                intent.putExtra("page", 2131361885);
                intent.putExtra("FROM", "Purchase");
                break;
            case 2:
                intent = new Intent(fragment.requireContext(), ContactActivity.class);
                intent.putExtra("page", 2131361884);
                intent.putExtra("FROM", "Purchase");
                break;
            default:
                // The PLN inquiry reads the number from the field and shows the customer's name and
                // tariff in the purchase sheet.
                String authorization = fragment.getSession().authorization();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ApiCallCoroutineKt.inquirePrabayar(fragment, authorization, continuation));
                return;
        }
        fragment.pickImageLauncher.launch(intent);
    }
}
