/*
 * Shows a purchase page in a WebView under a toolbar title. onCreate reads the title, page
 * address, payment address and phone number from the arguments. It then builds the order dialog
 * with its callback holder, loads preferences, turns the theme's primary color into hex strings,
 * and parses the session account or falls back to a preview account. onViewCreated runs after
 * onCreate: it configures the WebView and loads url through a client that is given a main-thread
 * Handler and this fragment. The view model is resolved lazily through viewModelHolder.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.Arrays;

import unnamed.ApiConfig;
import com.bumptech.glide.request.RequestOptions;
import unnamed.BottomSheet;
import unnamed.DialogCallbackHolder;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.MiscUtils;
import unnamed.OperatorRepository;
import unnamed.OwnerProvider;
import unnamed.PrefsHelper;
import unnamed.PurchaseDialog;
import unnamed.Reflection;
import unnamed.StringUtils;
import unnamed.WebViewDispatchClient;

public final class PurchaseOmniFragment extends FragmentRef {
    /**
     * Order dialog created in onCreate and null before it, so getDialog returns null if called
     * earlier.
     */
    public PurchaseDialog bottomSheet;
    public WebView webView;
    public String title = "Paket Data";
    public String url;
    /**
     * Payment address from the url_omni_payment argument; onCreate makes it end with a slash.
     */
    public String omniPaymentUrl;
    /**
     * Resolves OperatorRepository through the delegate when getValue is called; the three
     * OwnerProvider instances, told apart by their index, are passed in with the class.
     */
    public final LazyDelegate viewModelHolder = new LazyDelegate(Reflection.getOrCreateKotlinClass(OperatorRepository.class), new OwnerProvider(this, 0), new OwnerProvider(this, 2), new OwnerProvider(this, 1));
    public PrefsHelper prefs;
    public Account account;
    public String phoneNumber;
    /**
     * Fallback colors kept when onCreate has no Context; otherwise both are replaced by hex
     * strings built from R.color.primary.
     */
    public String primaryColor = "#4045D5";
    public String primaryColorLight = "#4045D520";

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Fails with a NullPointerException when the framework passes a null view.
        view.getClass();
        CpToolbar cpToolbar = (CpToolbar) view.findViewById(R.id.cpToolbar);
        cpToolbar.setTitle(this.title);
        WebView webView = (WebView) view.findViewById(R.id.webView);
        this.webView = webView;
        // Each WebView step re-reads the field and checks it for null, so a layout without
        // R.id.webView skips both configuration and loading without failing.
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient());
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.setVerticalScrollBarEnabled(true);
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            webView3.setHorizontalScrollBarEnabled(true);
        }
        WebView webView4 = this.webView;
        if (webView4 != null) {
            WebSettings settings = webView4.getSettings();
            if (settings != null) {
                settings.setAllowContentAccess(true);
                settings.setAllowFileAccess(true);
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                // Database storage is only requested on API levels below 35.
                if (Build.VERSION.SDK_INT < 35) {
                    settings.setDatabaseEnabled(true);
                }
                settings.setSupportZoom(true);
            }
        }
        // Bound to the main looper, so work the client posts through it runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        WebView webView5 = this.webView;
        if (webView5 != null) {
            // The client is installed before loadUrl, so it already handles the first page load.
            webView5.setWebViewClient(new WebViewDispatchClient(0, handler, this));
        }
        WebView webView6 = this.webView;
        if (webView6 != null) {
            webView6.loadUrl(String.valueOf(this.url));
        }
    }

    /**
     * Must run before onViewCreated, which loads the url read here.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("title");
            // A missing title argument keeps the default title text.
            if (string == null) {
                string = "Paket Data";
            }
            this.title = string;
            this.url = arguments.getString("url");
            this.omniPaymentUrl = arguments.getString("url_omni_payment");
            this.phoneNumber = arguments.getString("phone_number");
        }
        // Appends a slash only when one is absent: a/pay becomes a/pay/, while a/pay/ is left
        // unchanged.
        if (!StringUtils.endsWith(String.valueOf(this.omniPaymentUrl), "/", false)) {
            this.omniPaymentUrl += "/";
        }
        this.bottomSheet = new PurchaseDialog(requireContext());
        PrefsHelper prefsHelper = new PrefsHelper(requireContext());
        // init is called before the helper is stored, so later readers get a prepared instance.
        prefsHelper.init();
        this.prefs = prefsHelper;
        Context context = getContext();
        if (context != null) {
            RequestOptions options = ApiConfig.options;
            // getColor returns ARGB, and masking with 0xffffff drops the alpha byte. So 0xFF4045D5
            // formats as #4045D5, and the light variant appends 10, giving #4045D510.
            this.primaryColor = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(context.getColor(R.color.primary) & 0xffffff)}, 1));
            this.primaryColorLight = String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(context.getColor(R.color.primary) & 0xffffff)}, 1)) + "10";
        }
        PurchaseDialog purchaseDialog = this.bottomSheet;
        if (purchaseDialog != null) {
            // The holder gets this fragment and index 0, and it is installed before prepare runs
            // below.
            purchaseDialog.adapter = new DialogCallbackHolder(this, 0);
        }
        // The session's account JSON is parsed; without one, a preview account is used.
        if (getAccountRepository().accountJson != null) {
            Object transform = new Gson().fromJson(getAccountRepository().accountJson, Account.class);
            // Fails with a NullPointerException if the stored JSON parses to null.
            transform.getClass();
            this.account = (Account) transform;
        } else {
            RequestOptions options = ApiConfig.options;
            this.account = MiscUtils.createPreviewAccount();
        }
        PurchaseDialog bottomSheet2 = this.bottomSheet;
        if (bottomSheet2 != null) {
            // prepare runs last, after the adapter has been set.
            bottomSheet2.prepare();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The root is inflated unattached, and the fragment framework adds it to the container.
        layoutInflater.getClass();
        return layoutInflater.inflate(R.layout.fragment_purchase_omni, viewGroup, false);
    }

    /** The shared purchase view model held by viewModelHolder. */
    public final OperatorRepository getOperatorViewModel() {
        return (OperatorRepository) this.viewModelHolder.getValue();
    }

    /** The order dialog (bottomSheet), as the omni purchase reports through it. */
    public final PurchaseDialog getDialog() {
        return this.bottomSheet;
    }
}
