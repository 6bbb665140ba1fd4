/*
 * Handles the system back press for screens built around a WebView. While the page has history it
 * steps back one page, and it leaves the screen only when that history is empty. For kinds 0, 1, 2
 * and the default it then finishes the hosting activity, and for kind 3 it disables itself and
 * navigates up instead. The owner fragment must be of the class that matches kind, or the cast on
 * an empty history throws ClassCastException.
 */
package unnamed;

import android.webkit.WebView;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import id.lanmerio.whitelabel.view.WebViewFragment;
import id.lanmerio.whitelabel.view.contract.FaqFragment;
import id.lanmerio.whitelabel.view.contract.PrivacyFragment;
import id.lanmerio.whitelabel.view.contract.TosFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;

public final class BackPressCallback extends OnBackPressedCallback {
    // Owner screen: 0 FAQ, 1 privacy, 2 terms, 3 web features, anything else a plain web view.
    public final int kind;
    public final WebView webViewBack;
    public final Fragment owner;

    public BackPressCallback(WebView webView, Fragment bottomSheetState, int kind) {
        // Registered enabled, so it intercepts back presses as soon as it is added to a
        // dispatcher.
        super(true);
        this.kind = kind;
        this.webViewBack = webView;
        this.owner = bottomSheetState;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                if (this.webViewBack.canGoBack()) {
                    this.webViewBack.goBack();
                    return;
                } else {
                    ((FaqFragment) this.owner).requireActivity().finish();
                    return;
                }
            case 1:
                if (this.webViewBack.canGoBack()) {
                    this.webViewBack.goBack();
                    return;
                } else {
                    ((PrivacyFragment) this.owner).requireActivity().finish();
                    return;
                }
            case 2:
                if (this.webViewBack.canGoBack()) {
                    this.webViewBack.goBack();
                    return;
                } else {
                    ((TosFragment) this.owner).requireActivity().finish();
                    return;
                }
            case 3:
                if (this.webViewBack.canGoBack()) {
                    this.webViewBack.goBack();
                    return;
                } else {
                    // Disabled before navigating up so that later back presses skip this callback
                    // and reach the dispatcher's other handlers.
                    this.setEnabled(false);
                    ErrorFactory.navController((WebViewFeaturesFragment) this.owner).navigateUp();
                    return;
                }
            default:
                if (this.webViewBack.canGoBack()) {
                    this.webViewBack.goBack();
                    return;
                } else {
                    ((WebViewFragment) this.owner).requireActivity().finish();
                    return;
                }
        }
    }
}
