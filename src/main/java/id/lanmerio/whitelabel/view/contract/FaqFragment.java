/*
 * Shows the FAQ as a bundled HTML page in a WebView and passes the API base address to that page
 * as a URL-encoded query parameter. onViewCreated enables JavaScript, storage and local file and
 * content access, and hooks the toolbar button and the system back press to handlers that hold the
 * WebView. It then builds the asset URL and loads it after setting a PageClient.
 */
package id.lanmerio.whitelabel.view.contract;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.BackPressCallback;
import unnamed.FragmentRef;
import unnamed.PageClient;
import unnamed.ToolbarBackListener;

public final class FaqFragment extends FragmentRef {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        ((ImageButton)((CpToolbar)view.findViewById(R.id.cpToolbar)).findViewById(R.id.imageButton)).setOnClickListener(new ToolbarBackListener(webView, 1));
        final WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The fragment's view lifecycle is the owner here, so this callback is removed when the
        // view is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(webView, this, 0));
        final String encode;
        try {
            encode = URLEncoder.encode(this.getSession().baseUrl + "api/faq", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run;
            // sneakyThrow rethrows the exception as it is, without a throws clause.
            throw sneakyThrow(e);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/page/");
        // Older Android versions get a separate variant of the page
        sb.append(Build.VERSION.SDK_INT >= 26 ? "faq.html" : "faq_21.html");
        sb.append("?base=");
        sb.append(encode);
        final String string = sb.toString();
        final Object object = string;
        // Set before loadUrl, so the client also handles the first page load.
        webView.setWebViewClient(new PageClient(1, this));
        webView.loadUrl((String)object);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View inflate = inflater.inflate(R.layout.fragment_wv_faq, container, false);
        if (inflate != null) {
            final CpToolbar cpToolbar = (CpToolbar)inflate.findViewById(R.id.cpToolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(this.requireActivity());
            }
            return inflate;
        }
        return null;
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
