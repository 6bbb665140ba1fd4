package unnamed;

import android.view.ViewTreeObserver;

import id.lanmerio.whitelabel.component.CpPrabayarSelector;

/**
 * Global-layout hook of a CpPrabayarSelector (case 0 in PurchasePrabayarFragment, case 1 in
 * PurchasePrabayarPostpaidFragment): records in the shared InitState whether the soft keyboard is
 * up, so a tap on the selector first waits for the keyboard to close.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CpPrabayarSelector selector;
    public final InitState state;
    public final int caseIndex;

    public LayoutListener(CpPrabayarSelector selector, InitState state, int caseIndex) {
        this.selector = selector;
        this.state = state;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onGlobalLayout() {
        this.state.visible = CpPrabayarSelector.isKeyboardVisible(this.selector);
    }
}
