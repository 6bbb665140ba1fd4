package unnamed;

import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

/**
 * A task posted to the main thread. Case 9: the omni page has loaded; the app's primary colours
 * (PurchaseOmniFragment.primaryColor and primaryColorLight) are handed to the page as CSS
 * variables.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 9) {
            PurchaseOmniFragment fragment = (PurchaseOmniFragment) this.target;
            if (fragment.webView != null) {
                fragment.webView.evaluateJavascript("document.documentElement.style.setProperty('--primary-color','"
                        + fragment.primaryColor + "');document.documentElement.style.setProperty('--primary-color-light','"
                        + fragment.primaryColorLight + "');", null);
            }
        }
    }
}
