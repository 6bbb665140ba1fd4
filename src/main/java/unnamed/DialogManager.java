package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

/**
 * Dialogs of PurchasePrabayarFragment's order flow: a blocking loading dialog (prepare, then
 * dismissLoading) and an alert with one button whose press runs the given callback, if any.
 */
public final class DialogManager {
    public final Context context;
    public AlertDialog loadingDialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    public final void prepare() {
        this.loadingDialog = new AlertDialog.Builder(this.context)
                .setView(new ProgressBar(this.context))
                .setCancelable(false)
                .create();
    }

    public final void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * type is "wait" for an order still being processed or "error" for a failure; both show the
     * title and message. onClose may be null.
     */
    public final void showAlert(String title, String message, String type, Object onClose) {
        this.dismissLoading();
        new AlertDialog.Builder(this.context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    if (onClose instanceof Function0) {
                        ((Function0) onClose).invoke();
                    } else if (onClose instanceof Runnable) {
                        ((Runnable) onClose).run();
                    }
                })
                .show();
    }
}
