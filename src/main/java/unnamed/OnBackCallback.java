package unnamed;

import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;

/**
 * Back handling: 1 (a function given to the dispatcher for SignPinFragment's confirm step) leaves
 * the step for the one before; 5 (a callback of WebViewHomeFragment) goes back in the web page's
 * history and, when there is none, hands the press on to the activity.
 */
public final class OnBackCallback extends OnBackPressedCallback implements Binder2 {
    public final int caseIndex;
    public final Object target;

    public OnBackCallback(int caseIndex, Object target) {
        super(true);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        WebViewHomeFragment fragment = (WebViewHomeFragment) this.target;
        WebView webView = fragment.webviewHome;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        setEnabled(false);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        setEnabled(true);
    }

    @Override
    public Object invoke(Object callback) {
        NavHostFragment.findNavController((SignPinFragment) this.target).popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
