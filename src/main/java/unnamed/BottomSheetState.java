package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom sheets: whether one is showing, and the two-argument onCreateView. */
public abstract class BottomSheetState extends BottomSheetDialogFragment implements FragmentBase {
    /** The screen's layout; the three-argument onCreateView hands on to it. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.onCreateView(inflater, container);
    }

    /** True while the sheet is added to its fragment manager or its dialog shows. */
    @Override
    public final boolean isShowing() {
        return this.isAdded() || (this.getDialog() != null && this.getDialog().isShowing());
    }

    public final boolean p() {
        return this.isShowing();
    }

    public final boolean isActive() {
        return this.isShowing();
    }

    public final String getTextResource(int resId) {
        return this.getString(resId);
    }

    @Override
    public final boolean isAddedToHost() {
        return this.isAdded();
    }

    @Override
    public final FragmentActivity getHostActivity() {
        return this.requireActivity();
    }

    @Override
    public final String getStringResource(int resId) {
        return this.getString(resId);
    }
}
