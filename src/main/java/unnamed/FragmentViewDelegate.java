/*
 * Finds views for a DialogFragment by asking a FragmentViewFinder first and the fragment's dialog
 * second.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class FragmentViewDelegate extends ViewFinderBase {
    public final DialogFragment fragment;
    public final FragmentViewFinder delegate;

    public FragmentViewDelegate(DialogFragment fragment, FragmentViewFinder delegate) {
        super();
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasView() {
        boolean result = true;
        boolean hasView;
        // Reports a view when the delegate has one or the fragment has created its dialog, even if
        // no view exists yet.
        if(!this.delegate.hasView() && this.fragment.getDialog() == null) {
            hasView = false;
        } else {
            hasView = result;
        }

        return hasView;
    }

    /**
     * Follows the same order as hasView, so whenever hasView is false this returns null; a true
     * hasView can still give null, for example when the dialog holds no view with that id.
     */
    @Override
    public final View findViewById(int id) {
        FragmentViewFinder finder = this.delegate;
        View view;
        if(finder.hasView()) {
            view = finder.findViewById(id);
        } else {
            // The dialog is consulted only when the delegate reports no view.
            Dialog dialog = this.fragment.getDialog();
            if(dialog != null) {
                view = dialog.findViewById(id);
            } else {
                view = null;
            }
        }

        return view;
    }
}
