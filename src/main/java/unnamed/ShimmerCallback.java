/*
 * Turns a loading flag into the visibility of a shimmer placeholder and the operator row, so only
 * one of the two shows at a time. Either view may be null and is then skipped without affecting
 * the other.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of PurchasePrabayarFragment's loading flag (case 4): while loading, the shimmer runs
 * and the operator row is hidden; afterwards the shimmer stops and the row comes back.
 */
public final class ShimmerCallback implements Function1 {
    public final RelativeLayout container;
    public final ShimmerFrameLayout shimmer;
    public final RelativeLayout operatorLayout;
    public final PurchasePrabayarFragment fragment;
    public final int caseIndex;

    public ShimmerCallback(RelativeLayout container, ShimmerFrameLayout shimmer, RelativeLayout operatorLayout, PurchasePrabayarFragment fragment, int caseIndex) {
        this.container = container;
        this.shimmer = shimmer;
        this.operatorLayout = operatorLayout;
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // Boolean.TRUE.equals avoids unboxing, so a null value counts as not loading, the same as
        // false.
        boolean loading = Boolean.TRUE.equals(value);
        if (this.shimmer != null) {
            // GONE rather than INVISIBLE, so the placeholder gives its space back to the operator
            // row.
            this.shimmer.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                this.shimmer.startShimmer();
            } else {
                // Stopped as well as hidden, so the animation does not keep running out of sight.
                this.shimmer.stopShimmer();
            }
        }
        if (this.operatorLayout != null) {
            this.operatorLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
