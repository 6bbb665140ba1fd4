package unnamed;

import android.webkit.WebView;

/**
 * Work on a web view posted to its thread: kind 0 stops a load the app completes itself (the omni
 * payment callback URL), kind 1 clears the back history, so Back leaves a page that was (re)loaded
 * instead of walking through the earlier loads.
 */
public final class WebViewRunnable implements Runnable {
    public final WebView webView;
    public final int kind;

    public WebViewRunnable(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.webView.stopLoading();
        } else {
            this.webView.clearHistory();
        }
    }
}
