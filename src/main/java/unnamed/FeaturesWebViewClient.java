package unnamed;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;

/**
 * The web client of a feature page. http(s) links load in the page; blob and data links are
 * downloads, saved with the user's token; other schemes open in the app that handles them. When
 * the page has loaded the refresh spinner stops; when the page itself fails, the error page with
 * its retry button replaces the web view.
 */
public final class FeaturesWebViewClient extends WebViewClient {
    public final WebViewFeaturesFragment fragment;
    public final WebView webView;
    public final String token;

    public FeaturesWebViewClient(WebViewFeaturesFragment fragment, WebView webView, String token) {
        this.fragment = fragment;
        this.webView = webView;
        this.token = token;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String scheme = request.getUrl().getScheme();
        if ("blob".equalsIgnoreCase(scheme) || "data".equalsIgnoreCase(scheme)) {
            WebViewDownloads.handleDownload(this.fragment.requireContext(), this.webView, url, null, null, null, this.token);
            return true;
        }
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        WebViewDownloads.openInBrowser(this.fragment.requireContext(), url);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.fragment.swipeRefreshWebviewFeatures != null) {
            this.fragment.swipeRefreshWebviewFeatures.setRefreshing(false);
        }
        this.fragment.initialLoad = false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && this.fragment.constraintLayoutErrorPage != null) {
            view.setVisibility(View.GONE);
            this.fragment.constraintLayoutErrorPage.setVisibility(View.VISIBLE);
            if (this.fragment.swipeRefreshWebviewFeatures != null) {
                this.fragment.swipeRefreshWebviewFeatures.setRefreshing(false);
            }
        }
    }
}
