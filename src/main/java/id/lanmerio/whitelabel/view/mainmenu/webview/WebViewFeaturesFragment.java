/*
 * Shows a web page, whose address and title come from the fragment arguments, in a WebView with
 * pull-to-refresh, a reload button on an error layout and a toolbar. onCreate must run before
 * onCreateView, because onCreateView sizes and titles the toolbar from the stored title and then
 * calls setupWebView, which loads the stored url. setupWebView hides the error layout, turns on
 * the refresh spinner, attaches the JavaScript bridge, chrome, download and page clients, loads
 * the page and registers a back-press callback. The toolbar buttons and the reload button all go
 * through onClick. onDestroy answers any pending file-chooser callback so the page is not left
 * waiting.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.Closeable2;
import unnamed.FragmentRef;
import unnamed.Intrinsics;
import unnamed.ApiFailureFactory;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import unnamed.ActivityResultHandler;
import unnamed.BackPressCallback;
import unnamed.BlobDownloadBridge;
import unnamed.WebViewDownloads;
import unnamed.WebViewDownloadListener;
import unnamed.FileChooserClient;
import unnamed.FeaturesWebViewClient;
import unnamed.WebViewRunnable;
import androidx.core.content.ContextCompat;
import androidx.activity.OnBackPressedDispatcher;

public final class WebViewFeaturesFragment extends FragmentRef implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    public CpToolbar toolbar;
    public ImageButton toolbarBack, toolbarMore;
    public ConstraintLayout constraintLayoutErrorPage;
    public SwipeRefreshLayout swipeRefreshWebviewFeatures;
    public MaterialButton materialButtonLoadAgain;
    public WebView webviewFeatures;

    /**
     * Registered while the fragment object is being built, since the activity-result API requires
     * registration before the fragment is created; results go to the ActivityResultHandler.
     */
    public final ActivityResultLauncher filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(),
            new ActivityResultHandler(6, this)
    );
    /**
     * Pending file-chooser callback; onDestroy completes it with null and clears it.
     */
    public ValueCallback filePathCallback;
    /**
     * Stays empty when the fragment has no arguments; onCreate overwrites it, and setupWebView
     * loads it.
     */
    public String url = "";
    /**
     * An empty title makes onCreateView hide the toolbar.
     */
    public String title = "";
    public boolean initialLoad = true;

    /**
     * Pull-to-refresh reloads the page already in the view rather than calling setupWebView again,
     * so the clients and the back callback are not attached again.
     */
    @Override
    public final void onRefresh() {
        WebView view = webviewFeatures;
        if (view != null) {
            view.reload();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webviewFeatures");
            throw null;
        }
    }

    /**
     * Each bound field is checked before its comparison, so a click arriving before onCreateView
     * has bound the views throws, even for a button later in the chain.
     */
    @Override
    public final void onClick(View v) {
        ImageButton imageButton = toolbarBack;
        if (imageButton != null) {
            if (Intrinsics.areEqual(v, imageButton)) {
                // The back button pops the navigation stack; it does not step back through the
                // WebView history.
                ApiFailureFactory.findNavController(this).navigateUp();
                return;
            } else {
                ImageButton imageButton2 = toolbarMore;
                if (imageButton2 != null) {
                    // Both the more button and the reload button rerun the whole setup, which
                    // resets the spinner and error layout and loads the stored url from the start.
                    if (Intrinsics.areEqual(v, imageButton2)) {
                        WebView webView = webviewFeatures;
                        if (webView != null) {
                            setupWebView(webView);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webviewFeatures");
                            throw null;
                        }
                    } else {
                        MaterialButton materialButton = materialButtonLoadAgain;
                        if (materialButton != null) {
                            if (Intrinsics.areEqual(v, materialButton)) {
                                WebView webView = webviewFeatures;
                                if (webView != null) {
                                    setupWebView(webView);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("webviewFeatures");
                                    throw null;
                                }
                            } else return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("materialButtonLoadAgain");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBack");
            throw null;
        }
    }

    /**
     * Called once from onCreateView and again on each more or reload click; every call rebuilds
     * all clients and adds one more back-press callback.
     */
    public final void setupWebView(WebView webView) {
        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshWebviewFeatures;
        if (swipeRefreshLayout != null) {
            // The spinner starts here; nothing in this method turns it off.
            swipeRefreshLayout.setRefreshing(true);
            ConstraintLayout constraintLayout = constraintLayoutErrorPage;
            if (constraintLayout != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the error layout is removed and the
                // WebView shown.
                constraintLayout.setVisibility(8);
                webView.setVisibility(0);
                WebView.setWebContentsDebuggingEnabled(false);
                // Reading the shared map makes sure WebViewDownloads is initialized.
                ConcurrentHashMap downloads = WebViewDownloads.pendingFileNames;
                Context applicationContext = requireContext().getApplicationContext();
                // Acts as a null check: a null application context throws here, before the bridge
                // is built.
                applicationContext.getClass();
                // The bridge gets the application context rather than the fragment context, so it
                // does not hold on to the fragment.
                webView.addJavascriptInterface(new BlobDownloadBridge(applicationContext), "BlobDownloadBridge");
                // Posted to the view's message queue, so it runs after the current setup work
                // rather than inside it.
                webView.post(new WebViewRunnable(webView, 1));
                webView.setWebChromeClient(new FileChooserClient(this,
                        0));
                // Reads the stored token from private preferences; it is null when none has been
                // saved, and that null is passed to the download listener unchanged.
                String string = requireContext().getSharedPreferences("account", 0).getString("token", null);
                webView.setDownloadListener(new WebViewDownloadListener(this, webView, string));
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setAllowContentAccess(true);
                webView.getSettings().setAllowFileAccess(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setDatabaseEnabled(true);
                // The token is read again for the page client, so the two clients can see
                // different values if the preference changes between the two reads.
                String string2 = requireContext().getSharedPreferences("account", 0).getString("token", null);
                webView.setWebViewClient(new FeaturesWebViewClient(this, webView, string2));
                // The page load starts only after every setting and client above is in place, so
                // the first request already uses them.
                webView.loadUrl(url);
                BackPressCallback backPressCallback = new BackPressCallback(webView, this, 3);
                FragmentActivity activity = getActivity();
                // Without an attached activity the back callback is skipped, but the page load has
                // already started.
                if (activity == null) {
                    return;
                } else {
                    OnBackPressedDispatcher mOnBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (mOnBackPressedDispatcher != null) {
                        // Bound to the view lifecycle owner, so the callback is removed when the
                        // fragment's view is destroyed.
                        mOnBackPressedDispatcher.addCallback(getViewLifecycleOwner(),
                                backPressCallback);
                        return;
                    } else return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("constrainLayoutErrorPage");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebviewFeatures");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        // Delivering null tells the WebView that no file was chosen, which ends the pending
        // chooser request.
        ValueCallback valueCallback = filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        filePathCallback = null;
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, url and title keep their empty defaults.
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            // getString with a default returns "" for a missing key or a null value, so the
            // following null check does not throw for those cases.
            String string = bundle2.getString("url", "");
            string.getClass();
            url = string;
            String string2 = bundle2.getString("title", "");
            string2.getClass();
            title = string2;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        // Each found view is null-checked with getClass and then cast; a missing or differently
        // typed view fails here rather than later.
        View inflate = layoutInflater.inflate(2131558566, viewGroup, false);
        View viewById = inflate.findViewById(2131363042);
        viewById.getClass();
        toolbar = (CpToolbar) viewById;
        View viewById2 = inflate.findViewById(2131363043);
        viewById2.getClass();
        toolbarBack = (ImageButton) viewById2;
        View viewById3 = inflate.findViewById(2131363046);
        viewById3.getClass();
        toolbarMore = (ImageButton) viewById3;
        View viewById4 = inflate.findViewById(2131362121);
        viewById4.getClass();
        constraintLayoutErrorPage = (ConstraintLayout) viewById4;
        View viewById5 = inflate.findViewById(2131362933);
        viewById5.getClass();
        swipeRefreshWebviewFeatures = (SwipeRefreshLayout) viewById5;
        View viewById6 = inflate.findViewById(2131362564);
        viewById6.getClass();
        materialButtonLoadAgain = (MaterialButton) viewById6;
        View viewById7 = inflate.findViewById(2131363218);
        viewById7.getClass();
        webviewFeatures = (WebView) viewById7;
        View toolbar2 = toolbar;
        if (toolbar2 != null) {
            // Example: title "" gives length 0, so the toolbar is GONE (8); title "Help" gives
            // length 4, so it is VISIBLE (0).
            toolbar2.setVisibility(title.length() > 0 ? 0 : 8);
            CpToolbar toolbar3 = toolbar;
            if (toolbar3 != null) {
                toolbar3.setTitle(title);
                CpToolbar toolbar4 = toolbar;
                if (toolbar4 != null) {
                    // Sets the more button's icon from a drawable resource loaded through the
                    // fragment's context.
                    toolbar4.setToolbarMoreDrawable(ContextCompat.getDrawable(requireContext(),
                            2131231085));
                    WebView webView = webviewFeatures;
                    if (webView != null) {
                        // The page begins loading before the refresh and click listeners are
                        // attached.
                        setupWebView(webView);
                        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshWebviewFeatures;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setOnRefreshListener(this);
                            ImageButton imageButton = toolbarBack;
                            if (imageButton != null) {
                                imageButton.setOnClickListener(this);
                                ImageButton imageButton2 = toolbarMore;
                                if (imageButton2 != null) {
                                    imageButton2.setOnClickListener(this);
                                    MaterialButton materialButton = materialButtonLoadAgain;
                                    if (materialButton != null) {
                                        materialButton.setOnClickListener(this);
                                        // The inflated root is returned only after all four
                                        // listeners have been set; any unbound field throws before
                                        // this point.
                                        return inflate;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("materialButtonLoadAgain");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("toolbarMore");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("toolbarBack");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshWebviewFeatures");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("webviewFeatures");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }
}
