package unnamed;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Downloads started in the web pages: blob, data and http(s) links are saved, with the signed-in
 * user's token for the server's files; the home page passes no token, so the stored one is used.
 */
public final class WebViewDownloadListener implements DownloadListener {
    public final Fragment fragment;
    public final WebView webView;
    public final String token;

    public WebViewDownloadListener(Fragment fragment, WebView webView, String token) {
        this.fragment = fragment;
        this.webView = webView;
        this.token = token;
    }

    public WebViewDownloadListener(Fragment fragment, WebView webView) {
        this(fragment, webView, fragment.requireContext().getSharedPreferences("account", 0).getString("token", null));
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebViewDownloads.handleDownload(this.fragment.requireContext(), this.webView, url, userAgent, contentDisposition, mimeType, this.token);
    }
}
