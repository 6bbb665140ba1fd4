package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

/**
 * The app's loading sheet (tag "sheet_loading"): a spinner while a request runs, switched to a
 * status (title, message, type such as "error") when it ends. The OK button hands the dialog to
 * the status callback (given with the status or through setCallback), or without one closes the
 * sheet.
 */
public class BottomSheet extends BottomSheetDialogFragment {
    public final Context context;
    public boolean loading = true;
    public String title;
    public String message;
    public String type;
    public Function1<? super Dialog, ?> onClose;
    public ProgressBar progress;
    public TextView titleView;
    public TextView messageView;
    public MaterialButton closeButton;
    public LinearLayout root;

    /** The sheet's dialog; handle is the same dialog. */
    public Dialog dialog;
    public Dialog handle;

    public BottomSheet() {
        this((Context) null);
    }

    public BottomSheet(Context context) {
        this.context = context;
        if (context != null) {
            build(context);
        }
    }

    /** Puts the sheet in its loading state (spinner, not cancelable). */
    public final void prepare() {
        this.loading = true;
        this.title = null;
        this.message = null;
        this.type = null;
        this.onClose = null;
        setCancelable(false);
        render();
    }

    public final void b0() { prepare(); }

    public final void setup() { prepare(); }

    public final void setLoadingState() { prepare(); }

    public final void prepareLoading() { prepare(); }

    public final void reset() { prepare(); }

    public final void expand() { prepare(); }

    /** The callback the OK button of the status hands the dialog to. */
    public final void setCallback(Function1<? super Dialog, ?> callback) {
        this.onClose = callback;
    }

    /** Shows a status instead of the spinner; type is "error", "success" or "warning". */
    public final void showMessage(String title, String message, String type, Function1<? super Dialog, ?> onClose) {
        this.loading = false;
        this.title = title;
        this.message = message;
        this.type = type;
        if (onClose != null) this.onClose = onClose;
        setCancelable(true);
        render();
    }

    public final void showError(String title, String message, String type, Function1<? super Dialog, ?> onClose) {
        showMessage(title, message, type, onClose);
    }

    public final void showAlert(String title, String message, String type, Function1<? super Dialog, ?> onClose) {
        showMessage(title, message, type, onClose);
    }

    public final void setStatus(String title, String message, String type, Function1<? super Dialog, ?> onClose) {
        showMessage(title, message, type, onClose);
    }

    public final boolean isShowing() {
        return isAdded();
    }

    public final boolean p() { return isShowing(); }

    public final void Y(FragmentManager manager, String tag) { show(manager, tag); }

    /** Closes the sheet if it is open. */
    public final void update(boolean allowStateLoss, boolean fromOnDismiss) {
        if (!isAdded()) return;
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    public final void V(boolean allowStateLoss, boolean fromOnDismiss) { update(allowStateLoss, fromOnDismiss); }

    /** The sheet's dialog exists from construction, so callers can set it up before show. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dialog == null) {
            build(requireContext());
        }
        return this.dialog;
    }

    public final void build(Context ctx) {
        this.dialog = new BottomSheetDialog(ctx);
        this.handle = this.dialog;
        int pad = (int) (24 * ctx.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(ctx);
        this.root = root;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        this.progress = new ProgressBar(ctx);
        this.titleView = new TextView(ctx);
        this.titleView.setTextSize(18);
        this.messageView = new TextView(ctx);
        this.messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        this.closeButton = new MaterialButton(ctx);
        this.closeButton.setText(android.R.string.ok);
        this.closeButton.setOnClickListener(v -> {
            if (this.onClose != null) this.onClose.invoke(this.dialog); else dismiss();
        });
        root.addView(this.progress);
        root.addView(this.titleView);
        root.addView(this.messageView);
        root.addView(this.closeButton);
        this.dialog.setContentView(root);
        render();
    }

    public final void render() {
        if (this.progress == null) return;
        // A screen may have put its own content in the dialog; the status view comes back.
        if (this.root.getParent() == null) this.dialog.setContentView(this.root);
        this.progress.setVisibility(this.loading ? View.VISIBLE : View.GONE);
        this.titleView.setVisibility(this.loading ? View.GONE : View.VISIBLE);
        this.messageView.setVisibility(this.loading ? View.GONE : View.VISIBLE);
        this.closeButton.setVisibility(this.loading ? View.GONE : View.VISIBLE);
        this.titleView.setText(this.title);
        this.messageView.setText(this.message);
        this.titleView.setTextColor("error".equals(this.type) ? 0xFFD32F2F : 0xFF212121);
    }

    /** Closes the sheet (the name the coroutine bodies use). */
    public final void hide(boolean allowStateLoss, boolean fromOnDismiss) { update(allowStateLoss, fromOnDismiss); }

    /**
     * Closes the sheet when it is shown or about to be (its fragment manager is set once show is
     * called); the screens also call it on a sheet not shown yet.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void dismiss() {
        if (getFragmentManager() != null) super.dismiss();
    }
}
