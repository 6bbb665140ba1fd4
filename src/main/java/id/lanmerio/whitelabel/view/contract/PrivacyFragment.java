/*
 * Shows the privacy policy in a WebView loaded from an https address built from three string
 * resources. It applies the same permissive WebView settings as the FAQ and terms screens and
 * wires the toolbar button and the system back press to handlers that hold the WebView. Unlike
 * those screens, it loads a remote address rather than a bundled asset.
 */
package id.lanmerio.whitelabel.view.contract;

import android.content.Context;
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

import unnamed.BackPressCallback;
import unnamed.FragmentRef;
import unnamed.PageClient;
import unnamed.ToolbarBackListener;

public final class PrivacyFragment extends FragmentRef {
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final WebView webView = (WebView)view.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        ((ImageButton)((CpToolbar)view.findViewById(R.id.cpToolbar)).findViewById(R.id.imageButton)).setOnClickListener(new ToolbarBackListener(webView, 2));
        final WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The fragment's view is the owner, so the callback lasts until the view is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackPressCallback(webView, this, 1));
        // Unlike the FAQ and terms screens, PageClient here receives the WebView rather than the
        // fragment.
        webView.setWebViewClient(new PageClient(2, webView));
        // Each resource is read through getContext(), which is null only when the fragment is
        // detached; onViewCreated runs while the fragment is attached.
        final Context context = this.getContext();
        String string;
        if (context != null) {
            string = context.getString(R.string.app_name);
        }
        else {
            string = null;
        }
        final Context context2 = this.getContext();
        String string2;
        if (context2 != null) {
            string2 = context2.getString(R.string.product_domain);
        }
        else {
            string2 = null;
        }
        final Context context3 = this.getContext();
        String string3;
        if (context3 != null) {
            string3 = context3.getString(R.string.product_tld);
        }
        else {
            string3 = null;
        }
        webView.loadUrl(new StringBuilder().append("https://").append(string).append(string2).append(".").append(string3).append("/privacy").toString());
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
        final View inflate = inflater.inflate(R.layout.fragment_wv_privacy, container, false);
        if (inflate != null) {
            final CpToolbar cpToolbar = (CpToolbar)inflate.findViewById(R.id.cpToolbar);
            if (cpToolbar != null) {
                cpToolbar.setActivity(this.requireActivity());
            }
            return inflate;
        }
        return null;
    }
}
