/*
 * CoordinatorLayout behavior that lets the parent lay out the child, records the child's resulting
 * top and left in an IntPairHolder, then moves the view so its edges sit at those recorded
 * positions.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public IntPairHolder viewOffsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout layout, View view, int layoutDirection) {
        layoutChild(layout, view, layoutDirection);
        // The holder is created once and bound to the first view laid out; later calls read that
        // stored view, not the view argument.
        IntPairHolder helper = viewOffsetHelper;
        if (helper == null) {
            helper = new IntPairHolder(0, 0);
            helper.target = view;
            viewOffsetHelper = helper;
        }
        View target = (View) helper.target;
        helper.first = target.getTop();
        helper.second = target.getLeft();

        IntPairHolder helperAgain = viewOffsetHelper;
        View contentView = (View) helperAgain.target;
        int offsetTop = 0 - (contentView.getTop() - helperAgain.first);
        WeakHashMap map = ViewRegistry.views;
        contentView.offsetTopAndBottom(offsetTop);
        contentView.offsetLeftAndRight(0 - (contentView.getLeft() - helperAgain.second));
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
