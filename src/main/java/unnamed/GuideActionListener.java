package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The button of VerifyRequestFragment's photo guide: closes the guide and hands its photo type
 * ("KTP", "Selfie", "Dokumen") to the sheet's listener, which opens the camera.
 */
public final class GuideActionListener implements View.OnClickListener {
    public final View button;
    public final PhotoSheet sheet;
    public final String type;
    public final int caseIndex;

    public GuideActionListener(View button, PhotoSheet sheet, String type, int caseIndex) {
        this.button = button;
        this.sheet = sheet;
        this.type = type;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss(false, false);
        Object listener = this.sheet.listener;
        if (listener != null) {
            ((Function1) listener).invoke(this.type);
        }
    }
}
