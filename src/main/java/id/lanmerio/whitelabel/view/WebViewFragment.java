/*
 * Shows the bundled asset page index.html in a WebView and connects the fragment's controls to
 * that same WebView. onCreateView inflates fragment_web_view. onViewCreated then sets the
 * WebView's client and settings and registers a back-press callback and a refresh-button listener,
 * both of which receive the WebView. It loads the page after that.
 */
package id.lanmerio.whitelabel.view;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.lanmerio.whitelabel.R;

import unnamed.BackPressCallback;
import unnamed.BottomSheetState;
import unnamed.InterceptorConfig;
import unnamed.MultiActionClickListener;
import unnamed.PageClient;
import unnamed.WebInterceptor;

public final class WebViewFragment extends BottomSheetState {
    /**
     * Created together with the fragment instance, so a single interceptor lasts as long as the
     * fragment, even when its view is re-created.
     */
    public final WebInterceptor interceptor = new WebInterceptor(new InterceptorConfig(8));

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        WebView webView = view.findViewById(R.id.web);
        webView.setWebViewClient(new PageClient(4, this));
        // The settings are applied before loadUrl below. The page's first load therefore already
        // runs with JavaScript, DOM storage and the database enabled, and it may read file and
        // content URLs.
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        BackPressCallback callback = new BackPressCallback(webView, this, 4);
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        webView.loadUrl("file:///android_asset/page/index.html");

        FloatingActionButton ref = view.findViewById(R.id.refresh);
        ref.setOnClickListener(new MultiActionClickListener(22, this, webView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = getArguments();
        if (args != null) {
            args.getString("param1");
            args.getString("param2");
        }
    }
}
