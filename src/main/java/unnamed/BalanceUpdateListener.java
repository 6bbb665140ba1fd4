package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

/**
 * Each frame of TransferSesamaFragment's balance animation shows the running value as currency
 * ("Rp 125.000") on the balance view.
 */
public final class BalanceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int caseIndex;
    public final TransferSesamaFragment target;

    public BalanceUpdateListener(int caseIndex, TransferSesamaFragment target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TextView balanceView = this.target.balanceView;
        if (balanceView != null) {
            balanceView.setText(MiscUtils.formatCurrency((Integer) animator.getAnimatedValue(), true));
        }
    }
}
