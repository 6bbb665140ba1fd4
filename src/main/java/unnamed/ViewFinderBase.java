package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainer;

/**
 * Finds a fragment's views for the fragment manager (a FragmentContainer).
 */
public abstract class ViewFinderBase extends FragmentContainer {
    public abstract View findViewById(int id);

    public abstract boolean hasView();

    @Override
    public View onFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public boolean onHasView() {
        return hasView();
    }
}
