package unnamed;

import android.content.Context;

/**
 * The message sheet of the account screens and CameraActivity: the app's loading sheet, used to
 * show a titled message ("Gagal", "error").
 */
public final class MessageDialog extends LoadingDialog {
    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * True while the sheet is showing, so callers don't show it a second time.
     */
    public final boolean isDismissed() {
        return isShowing();
    }

    /**
     * Hides the sheet, e.g. so that inline field errors can be seen.
     */
    public final void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        V(allowStateLoss, fromOnDismiss);
    }
}
