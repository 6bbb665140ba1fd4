package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Base of the app's content dialogs: one dialog whose layout a subclass fills (dialog, also named
 * contentDialog), the callbacks its views report to (dismissListener hears the dialog close),
 * showing and dismissing it, and a message box. As a sheet fragment it shows that same dialog.
 */
public abstract class AlertDialogFragment extends BottomSheetState {
    public final Context context;
    public final MarkupDialog dialog;
    public final MarkupDialog contentDialog;
    public Object listener;
    public Object onItemClickListener;
    public Object onSelect;
    public Object dismissListener;

    public AlertDialogFragment(Context context) {
        this.context = context;
        this.dialog = new MarkupDialog(context);
        this.contentDialog = this.dialog;
        this.dialog.setOnDismissListener(d -> {
            if (this.dismissListener instanceof DialogInterface.OnDismissListener) {
                ((DialogInterface.OnDismissListener) this.dismissListener).onDismiss(d);
            }
        });
    }

    /** Shown through the fragment manager, the sheet is the dialog its content was put in. */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return this.dialog;
    }

    public final void show(boolean cancelable, boolean canceledOnTouchOutside) {
        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.dialog.show();
    }

    public final void dismiss(boolean cancelable, boolean canceledOnTouchOutside) {
        this.dialog.dismiss();
    }

    public final void V(boolean cancelable, boolean canceledOnTouchOutside) {
        this.dismiss(cancelable, canceledOnTouchOutside);
    }

    /**
     * Shows title and message (type is "info", "wait", "error" or "success"); OK runs onOk, a
     * Function0 or (with the alert) a Function1, when one is given.
     */
    public final void showMessage(String title, String message, String type, Object onOk) {
        new MaterialAlertDialogBuilder(this.context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (d, which) -> {
                    if (onOk instanceof Function0) {
                        ((Function0) onOk).invoke();
                    } else if (onOk instanceof kotlin.jvm.functions.Function1) {
                        ((kotlin.jvm.functions.Function1) onOk).invoke(d);
                    }
                })
                .show();
    }

    /** The sheet form of show: the dialog is not a fragment, so manager and tag are not needed. */
    public final void show(FragmentManager manager, String tag) {
        this.dialog.show();
    }

    /** Shown that way, the sheet is no added fragment: closing it closes the dialog. */
    @Override
    public void dismiss() {
        if (this.isAdded()) {
            super.dismiss();
        } else {
            this.dialog.dismiss();
        }
    }
}
