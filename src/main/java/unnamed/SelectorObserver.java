/*
 * Reacts to a selector's view-model values, choosing by case index: case 3 swaps a loading shimmer
 * for the selected row, and the other cases copy a list into the selector's popup. The target is
 * cast by case, so each case must be paired with the selector type it expects.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;

import java.util.List;

/**
 * Observers of a selector's view-model sources. 0, 1 (CpPascabayarSelector: operators, products)
 * and 2 (CpPrabayarSelector: products) fill the selector's picker with the list; 3
 * (CpPrabayarSelector: products loading) shows the shimmer instead of the selection while loading.
 */
public final class SelectorObserver implements Binder2 {
    public final Object target;
    public final int caseIndex;

    public SelectorObserver(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object value) {
        if (this.caseIndex == 3) {
            CpPrabayarSelector selector = (CpPrabayarSelector) this.target;
            // Only Boolean.TRUE counts as loading; null or false hides the shimmer and shows the
            // selection.
            boolean loading = Boolean.TRUE.equals(value);
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) selector.findViewById(R.id.shimmer_layout);
            View selected = selector.findViewById(R.id.layout_selected);
            // Each view is changed only when the layout has it.
            if (shimmer != null) {
                shimmer.setVisibility(loading ? View.VISIBLE : View.GONE);
                if (loading) shimmer.startShimmer(); else shimmer.stopShimmer();
            }
            if (selected != null) {
                // INVISIBLE keeps the selection's space, so the layout does not shift while
                // loading.
                selected.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            }
            return kotlin.Unit.INSTANCE;
        }
        // A target that is not a CpPascabayarSelector must be a CpPrabayarSelector.
        OperatorListener popup = this.target instanceof CpPascabayarSelector
                ? ((CpPascabayarSelector) this.target).popup
                : ((CpPrabayarSelector) this.target).popup;
        List items = (List) value;
        // A null popup or list leaves the current items as they are.
        if (popup == null || items == null) return kotlin.Unit.INSTANCE;
        // Clearing first makes allItems hold exactly the latest list: a list of 3 replacing one of
        // 5 leaves 3.
        popup.allItems.clear();
        popup.allItems.addAll(items);
        if (popup.adapter instanceof MultiTypeAdapter) {
            ((MultiTypeAdapter) popup.adapter).replaceItems(items);
        }
        return kotlin.Unit.INSTANCE;
    }
}
