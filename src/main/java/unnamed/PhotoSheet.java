package unnamed;

import android.content.Context;

/**
 * The photo guide sheet of VerifyRequestFragment: VerifyRequestFragment.showGuide fills it for
 * "KTP", "Selfie" or "Dokumen"; its listener opens the camera for that type.
 */
public final class PhotoSheet extends AlertDialogFragment {
    public PhotoSheet(Context context, int mode) {
        super(context);
    }

    /**
     * True while the sheet is showing, so the guide isn't shown a second time.
     */
    public final boolean isDismissed() {
        return isShowing();
    }
}
