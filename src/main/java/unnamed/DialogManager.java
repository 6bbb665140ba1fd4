package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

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
        this.mainHandler.removeCallbacks(this.showLoading);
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

    /*
     * The names the purchase listener (DynamicHolder) uses for this dialog, as for a sheet
     * fragment: show takes effect after the current main-thread message, like a fragment
     * transaction, so isShowing is still false right after it; a message replaces a pending show.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable showLoading = () -> {
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    };

    public final void show(FragmentManager manager, String tag) {
        this.mainHandler.removeCallbacks(this.showLoading);
        this.mainHandler.post(this.showLoading);
    }

    public final boolean isShowing() {
        return this.loadingDialog != null && this.loadingDialog.isShowing();
    }

    public final void prepareLoading() {
        this.prepare();
    }

    public final void showMessage(String title, String message, String type, Object onClose) {
        this.mainHandler.removeCallbacks(this.showLoading);
        this.showAlert(title, message, type, onClose);
    }

    /** The loading dialog, already created, so content a caller sets stays when it shows. */
    public final Dialog progressDialog() {
        if (this.loadingDialog == null) {
            this.prepare();
        }
        this.loadingDialog.create();
        return this.loadingDialog;
    }
}
