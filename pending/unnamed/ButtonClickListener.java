package unnamed;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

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
                // The PLN inquiry (ApiRequestLambda case 11) reads the number from the field.
                Intrinsics.launch(FragmentLifecycleScope.get(fragment), null, new ApiRequestLambda(fragment, fragment.getSession().authorization(), null, 11), 3);
                return;
        }
        fragment.pickImageLauncher.launch(intent);
    }
}
