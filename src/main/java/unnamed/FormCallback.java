package unnamed;

import id.lanmerio.whitelabel.view.contact.ContactFormFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The loading observer of ContactFormFragment (case 0): while the contact is being saved the
 * loading sheet shows, and it is hidden when loading ends, unless the server refused the contact:
 * then the sheet shows its message.
 */
public final class FormCallback implements Function1<Object, Object> {
    public final ContactFormFragment target;
    public final int caseIndex;

    public FormCallback(ContactFormFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object loading) {
        MessageDialog sheet = this.target.dbHelper;
        if (sheet != null) {
            if (Boolean.TRUE.equals(loading)) {
                if (!sheet.isDismissed()) {
                    sheet.setup();
                    sheet.show(this.target.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
            } else if (this.caseIndex == 0 && Boolean.FALSE.equals(this.target.getViewModel().success.getValue())
                    && !android.text.TextUtils.isEmpty(this.target.getViewModel().message.getValue())) {
                sheet.showMessage("Gagal", this.target.getViewModel().message.getValue(), "error", null);
                if (!sheet.isDismissed()) {
                    sheet.show(this.target.requireActivity().getSupportFragmentManager(), "sheet_loading");
                }
            } else if (sheet.isDismissed()) {
                sheet.dismiss(false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
