/*
 * Shows a checkout page in a WebView. onCreate takes the checkoutUrl argument. onViewCreated
 * enables JavaScript, DOM storage and the wide viewport, wires both the toolbar's back button and
 * the system back press to handlers, sets a PageClient and loads the URL. When the argument is
 * missing, nothing is loaded.
 */
package id.lanmerio.whitelabel.view.contract;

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

import unnamed.BackCallback;
import unnamed.FragmentRef;
import unnamed.PageClient;
import unnamed.ToolbarBackListener;

public final class CheckoutFragment extends FragmentRef {
    /**
     * Null until onCreate finds arguments; onCreate runs before onViewCreated, which reads this
     * value.
     */
    public String checkoutUrl;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final WebView webView = (WebView)view.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        ((ImageButton)((CpToolbar)view.findViewById(R.id.cpToolbar)).findViewById(R.id.imageButton)).setOnClickListener(new ToolbarBackListener(webView, 0));
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        // Registered with the view lifecycle owner, so the back callback is removed when the view
        // is destroyed and does not outlive it.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new BackCallback(0, this));
        // The page client is set before loadUrl, so it also handles the first load.
        webView.setWebViewClient(new PageClient(0, this));
        final String checkoutUrl = this.checkoutUrl;
        if (checkoutUrl != null) {
            webView.loadUrl(checkoutUrl);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.checkoutUrl = arguments.getString("checkoutUrl");
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View inflate = inflater.inflate(R.layout.fragment_wv_checkout, container, false);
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
