package unnamed;

import android.app.Dialog;
import android.view.View;

public final class FragmentViewDelegate extends ViewFinderBase {
    public final BottomSheet2 fragment;
    public final FragmentViewFinder delegate;

    public FragmentViewDelegate(BottomSheet2 fragment, FragmentViewFinder delegate) {
        super();
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasView() {
        boolean result = true;
        boolean hasView;
        // Reports a view when the delegate has one or the fragment's state was restored, even if
        // no view exists yet.
        if(!this.delegate.hasView() && !this.fragment.stateRestored) {
            hasView = false;
        } else {
            hasView = result;
        }

        return hasView;
    }

    @Override
    public final View findViewById(int id) {
        FragmentViewFinder finder = this.delegate;
        View view;
        // Falls back to the dialog's views; returns null when neither source is available.
        if(finder.hasView()) {
            view = finder.findViewById(id);
        } else {
            Dialog dialog = this.fragment.dialog;
            if(dialog != null) {
                view = dialog.findViewById(id);
            } else {
                view = null;
            }
        }

        return view;
    }
}
