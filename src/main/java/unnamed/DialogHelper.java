/*
 * Static builders for the app's Material alert dialogs. The three createDialog forms do the
 * building, and each other builder forwards to one of them, with the show variants also calling
 * show(). Tapping any button closes the dialog, since AlertDialog buttons dismiss it; the callback
 * is not called when the dialog is cancelled by back press or an outside tap.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Builds the app's alert dialogs. The two-button dialogs hand true (positive button) or false
 * (negative button) to the callback; the one-button dialogs hand true. build and create only
 * build the dialog, show also shows it.
 */
public final class DialogHelper {
    /**
     * Only static members, so there are no instances.
     */
    private DialogHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        // Loads the drawable for the resource id, resolved in the context's theme.
        return ContextCompat.getDrawable(context, id);
    }

    public static Drawable loadDrawable(Context context, int id) {
        // Gives the same result as getDrawable.
        return getDrawable(context, id);
    }

    /** Title, message and icon, a positive and a negative button. */
    public static AlertDialog createDialog(Context context, String title, String message, Drawable icon,
            String positive, String negative, Function1<? super Boolean, ?> callback) {
        // For example, with positive "Ya" and negative "Tidak", tapping Tidak calls
        // callback(false) and then the dialog closes.
        return new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton(positive, (dialog, which) -> callback.invoke(Boolean.TRUE))
                .setNegativeButton(negative, (dialog, which) -> callback.invoke(Boolean.FALSE))
                .create();
    }

    /** Title, message and icon with one button. */
    public static AlertDialog createDialog(Context context, String title, String message, Drawable icon,
            String button, Function1<? super Boolean, ?> callback) {
        // There is only a positive button, so the callback can only receive true.
        return new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message).setIcon(icon)
                .setPositiveButton(button, (dialog, which) -> callback.invoke(Boolean.TRUE))
                .create();
    }

    /** An HTML message the user agrees to (true) or cancels (false). */
    public static AlertDialog createDialog(Context context, String html, Function1<? super Boolean, ?> callback) {
        // No title or icon. The HTML is parsed in legacy mode, which needs API 24 or newer, and
        // the button labels are fixed.
        return new MaterialAlertDialogBuilder(context).setMessage(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton("Setuju", (dialog, which) -> callback.invoke(Boolean.TRUE))
                .setNegativeButton("Batal", (dialog, which) -> callback.invoke(Boolean.FALSE))
                .create();
    }

    /** Title and message with an OK button that runs listener. */
    public static AlertDialog createInfoDialog(Context context, String title, String message,
            DialogInterface.OnClickListener listener) {
        // The button text is the platform's localized OK, and a null listener leaves the button
        // only closing the dialog.
        return new MaterialAlertDialogBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).create();
    }

    public static AlertDialog create(Context context, String title, String message, Drawable icon,
            String positive, String negative, Function1<? super Boolean, ?> callback) {
        // create, createPremiumDialog and buildPremiumDialog all give the same two-button dialog,
        // without showing it.
        return createDialog(context, title, message, icon, positive, negative, callback);
    }

    public static AlertDialog createPremiumDialog(Context context, String title, String message, Drawable icon,
            String positive, String negative, Function1<? super Boolean, ?> callback) {
        return createDialog(context, title, message, icon, positive, negative, callback);
    }

    public static AlertDialog buildPremiumDialog(Context context, String title, String message, Drawable icon,
            String positive, String negative, Function1<? super Boolean, ?> callback) {
        return createDialog(context, title, message, icon, positive, negative, callback);
    }

    public static AlertDialog createSimpleDialog(Context context, String title, String message, Drawable icon,
            String button, Function1<? super Boolean, ?> callback) {
        // createSimpleDialog and buildDialog give the same one-button dialog, without showing it.
        return createDialog(context, title, message, icon, button, callback);
    }

    public static AlertDialog buildDialog(Context context, String title, String message, Drawable icon,
            String button, Function1<? super Boolean, ?> callback) {
        return createDialog(context, title, message, icon, button, callback);
    }

    public static AlertDialog showTwoActionDialog(Context context, String title, String message, Drawable icon,
            String positive, String negative, Function1<? super Boolean, ?> callback) {
        // The dialog is built and then shown at once, which needs the UI thread and a context that
        // can host a window; it is returned so the caller can dismiss it later.
        AlertDialog dialog = createDialog(context, title, message, icon, positive, negative, callback);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showDialog(Context context, String title, String message, Drawable icon,
            String button, Function1<? super Boolean, ?> callback) {
        AlertDialog dialog = createDialog(context, title, message, icon, button, callback);
        // Works like showTwoActionDialog, with the one-button dialog.
        dialog.show();
        return dialog;
    }
}
