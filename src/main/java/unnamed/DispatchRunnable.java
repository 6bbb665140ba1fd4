package unnamed;

import android.webkit.WebView;

/**
 * A script run in a web view on its thread (kind 11: WebViewDownloads' blob download reader).
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final WebView webView;
    public final String script;

    public DispatchRunnable(int kind, WebView webView, String script) {
        this.kind = kind;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        this.webView.evaluateJavascript(this.script, null);
    }
}
