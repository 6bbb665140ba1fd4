/*
 * Shows the home screen either as a configured WebView or, when the stored application config does
 * not request a custom template, as a native HomeFragment placed in the same container. onCreate
 * reads the config JSON and login token from shared preferences and seeds the API session, and
 * onCreateView then picks the path from that config. On the WebView path, setupWebView installs
 * clients and JavaScript bridges and requests a webview endpoint with a bearer token, while
 * LiveData observers tied to the view lifecycle feed the UI. The open* and click handlers build
 * intents that carry page, token and userInfoString extras, and some of them are gated on
 * verification or membership status. When a gate fails they show the dialog field, which
 * showMembershipDialog, openDownline and openVerifiedTransfer rebuild.
 */
package id.lanmerio.whitelabel.view.mainmenu.webview;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;


import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.modelnetwork.ApplicationData;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;
import id.lanmerio.whitelabel.view.downline.DownlineActivity;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;
import id.lanmerio.whitelabel.view.transfer.TransferActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.LazyThreadSafetyMode;

import unnamed.Action;
import unnamed.ActiveCounter;
import unnamed.ApiConfig;
import unnamed.ApiHolder;
import unnamed.AccountRepository;
import unnamed.ArrayUtils;
import unnamed.BaseFragment;
import kotlin.reflect.KClass;
import unnamed.ClassKeys;
import unnamed.Closeable2;
import unnamed.CollectionHelper;
import unnamed.DataSource;
import unnamed.DataStoreCorruptionHandler;
import unnamed.ExtrasProducer;
import unnamed.LazyAccessor;
import unnamed.LazyDelegate;
import unnamed.ProviderFunction;
import unnamed.PurchaseDialog;
import unnamed.TransferItemListener;
import unnamed.WebViewHost;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.BlobDownloadBridge;
import unnamed.BottomSheetState;
import unnamed.Checks;
import unnamed.DeveloperSettingsActivity;
import unnamed.DialogHelper;
import unnamed.FileChooserClient;
import unnamed.HelpActivity;
import unnamed.JsBridge;
import kotlin.Lazy;
import unnamed.LiveDataSource;
import unnamed.MiscUtils;
import unnamed.ObserverHolder;
import unnamed.OnBackCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ActivityResultHandler;
import unnamed.SentinelValue;
import unnamed.WebViewCacheCallback;
import unnamed.WebViewDispatchClient;
import unnamed.WebViewDownloadListener;
import unnamed.WebViewDownloads;
import unnamed.WebViewHomeCallback;
import unnamed.WebViewRunnable;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class WebViewHomeFragment extends BaseFragment implements TransferItemListener, Closeable2 {
    /**
     * Assigned only in onCreateView; the methods that read it throw an uninitialized-property
     * exception if it is still null.
     */
    public android.webkit.WebView webviewHome;
    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshWebview;
    /**
     * Created in onCreate; onCreateView sets its listener to this fragment, so clicks in the sheet
     * arrive in onTransferItemClick.
     */
    public PurchaseDialog bottomSheet;
    /**
     * Null until showMembershipDialog, openDownline or openVerifiedTransfer builds it;
     * onTransferItemClick and handleTransferClick show it when a check fails, and do nothing while
     * it is still null.
     */
    public AlertDialog dialog;
    /**
     * Read for account_verified_status by the transfer handlers; a null account never compares
     * equal to "APPROVED", so it takes the dialog branch.
     */
    public Account account;
    /**
     * Read from the "account" preferences in onCreate and may be null when no token is stored;
     * setupWebView sends it as the bearer token.
     */
    public String token;
    /**
     * Parsed in onCreate from the "assets" preference; it is null when there was no activity to
     * read preferences from, and onCreateView then takes the native path.
     */
    public Application application;
    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is started.
     */
    public final ActivityResultLauncher filePickerLauncher;
    /**
     * Pending file-chooser callback from the WebView; onDetach answers it with null.
     */
    public ValueCallback filePathCallback;
    public final LazyDelegate webViewModel;
    public List tempList;
    public ArrayList cachedList;
    /**
     * Searched by openBannerInformation to map a banner id to its information id.
     */
    public ArrayList bannerList;
    public final LinkedHashMap cache;
    public final LazyDelegate sharedViewModel;

    /**
     * Sets up two lazy view-model delegates and the result launcher, and creates nothing heavy up
     * front. Each LazyDelegate resolves its instance on the first getValue call, through the
     * getters wired in here.
     */
    public WebViewHomeFragment() {
        ProviderFunction viewModelInit = new ProviderFunction(this, 3);
        DataStoreCorruptionHandler lazyInitializer = new DataStoreCorruptionHandler(9, viewModelInit);
        // NONE mode does no locking, so the first access to this lazy must happen on a single
        // thread, normally the main thread.
        Lazy lazyHolder = CollectionHelper.lazy(LazyThreadSafetyMode.NONE, lazyInitializer);
        KClass webViewHostClass = ClassKeys.getOrCreateKotlinClass(WebViewHost.class);
        LazyAccessor storeGetter = new LazyAccessor(lazyHolder, 10);
        LazyAccessor factoryGetter = new LazyAccessor(lazyHolder, 11);
        ExtrasProducer extrasGetter = new ExtrasProducer(7, this, lazyHolder);
        // The store, extras and factory getters all read the same lazyHolder, so the WebViewHost
        // model resolves against one shared owner instance.
        this.webViewModel = new LazyDelegate(webViewHostClass, storeGetter, extrasGetter, factoryGetter);
        KClass dataSourceClass = ClassKeys.getOrCreateKotlinClass(DataSource.class);
        ProviderFunction sharedStoreGetter = new ProviderFunction(this, 0);
        ProviderFunction sharedFactoryGetter = new ProviderFunction(this, 1);
        ProviderFunction sharedExtrasGetter = new ProviderFunction(this, 2);
        // The DataSource model takes its store, factory and extras from providers over this
        // fragment, not from lazyHolder.
        this.sharedViewModel = new LazyDelegate(dataSourceClass, sharedStoreGetter, sharedExtrasGetter, sharedFactoryGetter);
        this.tempList = new ArrayList();
        this.cachedList = new ArrayList();
        this.bannerList = new ArrayList();
        this.cache = new LinkedHashMap();
        this.filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(7, this));
    }

    /**
     * Bit 4 of flags drops the voucher: with flags 4 or 5 the voucher becomes null, and with flags
     * 0 it is passed through. Operator is always null on this path.
     */
    public static void openPurchaseWithVoucher(WebViewHomeFragment fragment, HomeProductGroup group, HomeProduct product, String voucher, int flags) {
        fragment.openPurchase(group, product, (flags & 4) != 0 ? null : voucher, null);
    }

    @Override
    public final void onDetach() {
        // A WebView file chooser expects its callback to be answered. Passing null reports that
        // nothing was chosen, so the page is not left waiting after the fragment detaches.
        ValueCallback callback = this.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(null);
        }
        // Cleared so the same callback is never answered twice.
        this.filePathCallback = null;
        // super.onDetach marks the lifecycle call as handled, which the fragment machinery checks
        // after onDetach returns.
        super.onDetach();
    }

    public final DataSource getSharedViewModel() {
        return (DataSource) this.sharedViewModel.getValue();
    }

    public final WebViewHost getWebViewModel() {
        return (WebViewHost) this.webViewModel.getValue();
    }

    /**
     * The inner catch handles a missing target activity. The outer catch logs and reports any
     * other failure, such as requireContext throwing.
     */
    public final void openHelpActivity() {
        try {
            Intent intent = new Intent(requireContext(), HelpActivity.class);
            intent.addFlags(268435456);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "No browser installed to open link", 0).show();
            }
        } catch (Exception e2) {
            Log.e("OnboardActivity", "Failed to launch developer settings", e2);
            Toast.makeText(requireContext(), "Failed to open Developer Settings", 0).show();
        }
    }

    /**
     * Opens a fixed address through an ACTION_VIEW intent, so the system picks an external
     * handler; failures are handled the same way as in openHelpActivity.
     */
    public final void openPageLink() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://links.example/home"));
            intent.addFlags(268435456);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "No browser installed to open link", 0).show();
            }
        } catch (Exception e2) {
            Log.e("OnboardActivity", "Failed to launch developer settings", e2);
            Toast.makeText(requireContext(), "Failed to open Developer Settings", 0).show();
        }
    }

    @Override
    public final void onTransferItemClick(Transfer transfer) {
        PurchaseDialog sheet = this.bottomSheet;
        if (sheet != null) {
            sheet.dismiss(false, false);
        }
        // Only this one navigation id is gated on verification. Every other id falls through to
        // the launch below without any check.
        if (transfer.getNevigation() == 2131361899) {
            Account currentAccount = this.account;
            // The comparison handles null, so a null account or status counts as unverified and
            // goes to the dialog.
            if (Checks.areEqual(currentAccount != null ? currentAccount.getAccount_verified_status() : null, "APPROVED")) {
                Intent intent = new Intent(getContext(), TransferActivity.class);
                intent.putExtra("page", transfer.getNevigation());
                intent.putExtra("token", getApiSession().token);
                intent.putExtra("userInfoString", getApiSession().userInfoString);
                intent.addFlags(268435456);
                Context context = getContext();
                // getContext is null once the fragment is detached, and then the launch is skipped
                // without any error.
                if (context != null) {
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        // The ungated path passes the same extras: the page comes from the transfer's navigation
        // value, and the token and userInfoString come from the API session.
        Intent intent2 = new Intent(getContext(), TransferActivity.class);
        intent2.putExtra("page", transfer.getNevigation());
        intent2.putExtra("token", getApiSession().token);
        intent2.putExtra("userInfoString", getApiSession().userInfoString);
        intent2.addFlags(268435456);
        Context context2 = getContext();
        if (context2 != null) {
            context2.startActivity(intent2);
        }
    }

    /**
     * Same launch and error handling as openHelpActivity, with a different target activity.
     */
    public final void openDeveloperSettings() {
        try {
            Intent intent = new Intent(requireContext(), DeveloperSettingsActivity.class);
            intent.addFlags(268435456);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(requireContext(), "No browser installed to open link", 0).show();
            }
        } catch (Exception e2) {
            Log.e("OnboardActivity", "Failed to launch developer settings", e2);
            Toast.makeText(requireContext(), "Failed to open Developer Settings", 0).show();
        }
    }

    /**
     * Starts a refresh of the application data and then rebuilds the dialog field without showing
     * it; callers show it later. Because the fetch is only enqueued, the premium check below reads
     * the application parsed in onCreate, not the fetched result.
     */
    public final void showMembershipDialog() {
        DataSource sharedViewModel = getSharedViewModel();
        AccountRepository apiSession = getApiSession();
        // The shared model is bound to the current session before the fetch, so its later work
        // uses the same session.
        sharedViewModel.bind(apiSession);
        WebViewHost host = getWebViewModel();
        ApiHolder api = host.api;
        Action action = new Action(5, host);
        // The getClass() calls on values in this class act as null checks: they throw
        // NullPointerException on null and otherwise have no effect.
        api.getClass();
        // Runs asynchronously through Retrofit; the result goes to Action 5 on the host, wrapped
        // by ActiveCounter.
        api.service.fetchApplication().enqueue((retrofit2.Callback) new ActiveCounter(action));
        String string = getString(2132017258);
        string.getClass();
        String string2 = getString(2132017262);
        string2.getClass();
        Drawable drawable = DialogHelper.loadDrawable(requireContext(), 2131231076);
        String string3 = getString(2132017257);
        string3.getClass();
        Application app = this.application;
        // Only when the application has an add-on block with the premium member flag set does this
        // build the two-button dialog with callback 2; in every other case, including a null
        // application, it builds the simple dialog with callback 3.
        if (app != null) {
            ApplicationAddOn dataAddon = app.getDataAddon();
            if (dataAddon != null && dataAddon.getMIX_ADDON_MEMBER_PREMIUM()) {
                String string4 = getString(2132017258);
                string4.getClass();
                String string5 = getString(2132017263);
                string5.getClass();
                Drawable drawable2 = DialogHelper.loadDrawable(requireContext(), 2131231076);
                String string6 = getString(2132017261);
                string6.getClass();
                String string7 = getString(2132017255);
                string7.getClass();
                this.dialog = DialogHelper.createDialog(requireContext(), string4, string5, drawable2, string6, string7, new WebViewHomeCallback(this, 2));
                return;
            }
        }
        this.dialog = DialogHelper.createSimpleDialog(requireContext(), string, string2, drawable, string3, new WebViewHomeCallback(this, 3));
    }

    @Override
    public final void close() {
        WebView view = this.webviewHome;
        if (view != null) {
            setupWebView(view);
            showMembershipDialog();
        } else {
            Checks.throwUninitializedPropertyAccessException("webviewHome");
            throw null;
        }
    }

    /**
     * Puts the refresh spinner on, configures the WebView, then requests the webview endpoint. The
     * response goes to WebViewCacheCallback together with the URL and token. The JavaScript
     * interfaces are added before any page loads, since an added interface only becomes visible to
     * pages loaded afterwards.
     */
    public final void setupWebView(WebView view) {
        SwipeRefreshLayout layout = this.swipeRefreshWebview;
        if (layout != null) {
            layout.setRefreshing(true);
            android.webkit.WebView.setWebContentsDebuggingEnabled(false);
            ConcurrentHashMap pendingFileNames = WebViewDownloads.pendingFileNames;
            Context applicationContext = requireContext().getApplicationContext();
            applicationContext.getClass();
            view.getClass();
            view.addJavascriptInterface(new BlobDownloadBridge(applicationContext), "BlobDownloadBridge");
            // Posting the runnable defers its work until the view has handled its pending layout
            // and messages.
            view.post(new WebViewRunnable(view, 1));
            view.setWebChromeClient(new FileChooserClient(this, 1));
            view.setDownloadListener(new WebViewDownloadListener(this, view));
            WebSettings settings = view.getSettings();
            settings.setCacheMode(-1);
            settings.setUseWideViewPort(true);
            // Content and file URLs may load, but the two settings below stop file-URL pages from
            // reading other files or other origins.
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            // The dispatch client gets both this fragment and the view, so page events can reach
            // fragment state.
            view.setWebViewClient(new WebViewDispatchClient(1, this, view));
            view.addJavascriptInterface(new JsBridge(), "Interface");
            WebViewHost host = getWebViewModel();
            Object obj = ApiConfig.options;
            Context requireContext2 = requireContext();
            StringBuilder builder = new StringBuilder();
            builder.append("https://");
            builder.append(requireContext2.getString(2132017518));
            builder.append(requireContext2.getString(2132017183));
            builder.append("-api.");
            builder.append(requireContext2.getString(2132017516));
            builder.append("/api/webview");
            String stringDataUrl = builder.toString();
            String token = this.token;
            ApiHolder api = host.api;
            WebViewCacheCallback callback = new WebViewCacheCallback(host, stringDataUrl, token, this);
            api.getClass();
            // OkHttp runs enqueue on its own worker threads, so the callback does not run on the
            // main thread.
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(stringDataUrl);
            requestBuilder.addHeader("Authorization", "Bearer " + token);
            Request request = requestBuilder.build();
            // SentinelValue 0 adapts the OkHttp callback and forwards the response to the
            // WebViewCacheCallback built above.
            client.newCall(request).enqueue(new SentinelValue(0, callback));
            return;
        }
        Checks.throwUninitializedPropertyAccessException("swipeRefreshWebview");
        throw null;
    }

    /**
     * Refreshes the application data as showMembershipDialog does, then decides from the cached
     * client user info, not from the pending fetch. Any premium value other than exactly "Member"
     * opens DownlineActivity. "Member", or no value at all, builds and shows the dialog with
     * callback 1.
     */
    public final void openDownline() {
        DataSource sharedViewModel = getSharedViewModel();
        AccountRepository apiSession = getApiSession();
        sharedViewModel.bind(apiSession);
        WebViewHost host = getWebViewModel();
        ApiHolder api = host.api;
        Action action = new Action(5, host);
        api.getClass();
        api.service.fetchApplication().enqueue((retrofit2.Callback) new ActiveCounter(action));
        ApplicationClient client = (ApplicationClient) getApiSession().getClient().getValue();
        UserClient userInfo;
        String premium = (client == null || (userInfo = client.getUserInfo()) == null) ? null : userInfo.getPremium();
        // Missing client, user info or premium value all default to "Member", so they all end at
        // the dialog.
        if (premium == null) {
            premium = "Member";
        }
        if (!premium.equals("Member")) {
            Intent intent2 = new Intent(getContext(), DownlineActivity.class);
            intent2.putExtra("page", 2131361890);
            intent2.putExtra("token", getApiSession().token);
            intent2.putExtra("userInfoString", getApiSession().userInfoString);
            intent2.addFlags(268435456);
            // Uses the hosting activity as the context; when the fragment is detached it is null
            // and nothing launches.
            Context context = getActivity();
            if (context != null) {
                context.startActivity(intent2);
                return;
            }
            return;
        }
        String string = getString(2132017258);
        string.getClass();
        String string2 = getString(2132017259);
        string2.getClass();
        Drawable drawable = DialogHelper.loadDrawable(requireContext(), 2131231076);
        String string3 = getString(2132017257);
        string3.getClass();
        String string4 = getString(2132017255);
        string4.getClass();
        (this.dialog = DialogHelper.createDialog(requireContext(), string, string2, drawable, string3, string4, new WebViewHomeCallback(this, 1))).show();
    }

    /**
     * Hands the intent to the DataSource rather than starting it here.
     */
    public final void openDownlinePage() {
        Intent intent = new Intent(getContext(), DownlineActivity.class);
        intent.putExtra("page", 2131361891);
        intent.putExtra("token", getApiSession().token);
        intent.putExtra("userInfoString", getApiSession().userInfoString);
        intent.addFlags(268435456);
        getSharedViewModel().launch(intent);
    }

    /**
     * Reads verification from the session's client user info, not from the account field that
     * onTransferItemClick uses. Only the exact, case-sensitive string "APPROVED" launches the
     * transfer page; anything else builds and shows the dialog with callback 0.
     */
    public final void openVerifiedTransfer() {
        ApplicationClient client = (ApplicationClient) getApiSession().getClient().getValue();
        UserClient userInfo;
        String verify = (client == null || (userInfo = client.getUserInfo()) == null) ? null : userInfo.getVerify();
        // A null status becomes an empty string so the equals call below cannot throw.
        if (verify == null) {
            verify = "";
        }
        if (verify.equals("APPROVED")) {
            Intent intent2 = new Intent(getContext(), TransferActivity.class);
            intent2.putExtra("page", 2131361899);
            intent2.putExtra("token", getApiSession().token);
            intent2.putExtra("userInfoString", getApiSession().userInfoString);
            intent2.addFlags(268435456);
            Context context = getActivity();
            if (context != null) {
                context.startActivity(intent2);
                return;
            }
            return;
        }
        String string = getString(2132017258);
        string.getClass();
        String string2 = getString(2132017263);
        string2.getClass();
        Drawable drawable = DialogHelper.loadDrawable(requireContext(), 2131231076);
        String string3 = getString(2132017257);
        string3.getClass();
        String string4 = getString(2132017255);
        string4.getClass();
        (this.dialog = DialogHelper.createDialog(requireContext(), string, string2, drawable, string3, string4, new WebViewHomeCallback(this, 0))).show();
    }

    /**
     * Launches without any gate, and only when an activity is attached.
     */
    public final void openTransactionHistory() {
        Intent intent = new Intent(getContext(), TransferActivity.class);
        intent.putExtra("page", 2131361900);
        intent.putExtra("token", getApiSession().token);
        intent.putExtra("userInfoString", getApiSession().userInfoString);
        intent.addFlags(268435456);
        Context context = getActivity();
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The product is sent both as separate id and name extras and as its full Gson JSON under
     * "customer". The id is sent as a String. A null voucher or operator is still stored under its
     * key.
     */
    public final void openPurchase(HomeProductGroup group, HomeProduct product, String voucher, String operator) {
        Intent intent = new Intent(getContext(), PurchaseActivity.class);
        intent.putExtra("page", group.getPage());
        intent.putExtra("token", getApiSession().token);
        intent.putExtra("userInfoString", getApiSession().userInfoString);
        intent.putExtra("category_name", product.getProduct_name());
        intent.putExtra("category_id", String.valueOf(product.getId()));
        intent.putExtra("category_product_id", product.getProduct_id());
        Gson gson = new Gson();
        intent.putExtra("customer", gson.toJson(product));
        intent.putExtra("inject_voucher", voucher);
        intent.putExtra("Operator", operator);
        // The launch goes through the DataSource, as in openDownlinePage.
        getSharedViewModel().launch(intent);
    }

    /**
     * The first argument is the banner id. Each banner's id is turned into a String and compared
     * exactly, so an id of 7 matches "7" but not "07". With no match nothing changes. With a
     * match, the banner's information_id is parsed into selectedBannerId; a null id sets null, and
     * a non-numeric id throws NumberFormatException.
     */
    public final void openBannerInformation(String[] args) {
        String id = (String) ArrayUtils.first(args);
        ArrayList list = this.bannerList;
        Object match = null;
        for (Object obj : list) {
            if (Checks.areEqual(String.valueOf(((DataBanner) obj).getId()), id)) {
                match = obj;
                // The first matching banner wins; later duplicates with the same id are ignored.
                break;
            }
        }
        DataBanner v = (DataBanner) match;
        if (v != null) {
            DataSource sharedViewModel = getSharedViewModel();
            String information_id = v.getInformation_id();
            sharedViewModel.selectedBannerId.setValue(information_id != null ? Integer.valueOf(Integer.parseInt(information_id)) : null);
        }
    }

    public final void handleTransferClick() {
        ArrayList list = (ArrayList) getSharedViewModel().transferList.getValue();
        // The deposit sheet is offered only when the list holds exactly two entries and the second
        // one is active; any other shape goes to the verification fallback below.
        if (list != null && list.size() == 2) {
            ArrayList list2 = (ArrayList) getSharedViewModel().transferList.getValue();
            if (list2 != null) {
                Transfer transfer = (Transfer) list2.get(1);
                if (transfer != null && transfer.getActive()) {
                    BottomSheetState sheetState = this.bottomSheet;
                    // If the sheet is already visible, the method returns and does nothing, so the
                    // sheet is never shown twice.
                    if (sheetState != null && !sheetState.isVisible()) {
                        PurchaseDialog deliverySheet = this.bottomSheet;
                        if (deliverySheet != null) {
                            // Delivery options are prepared from the shared model before the sheet
                            // is shown, so it opens with them filled in.
                            deliverySheet.showDeliveryOptions(getSharedViewModel());
                        }
                        PurchaseDialog depositSheet = this.bottomSheet;
                        if (depositSheet != null) {
                            depositSheet.show(getParentFragmentManager(), "sheet_deposit");
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
        // Fallback path: an approved account opens TransferActivity on the first entry's
        // navigation page, and any other state shows the dialog.
        Account currentAccount = this.account;
        if (Checks.areEqual(currentAccount != null ? currentAccount.getAccount_verified_status() : null, "APPROVED")) {
            ArrayList list3 = (ArrayList) getSharedViewModel().transferList.getValue();
            // A null or empty list gives a null transfer, and the page extra is then null.
            Transfer transfer2 = list3 != null && !list3.isEmpty() ? (Transfer) list3.get(0) : null;
            Intent intent = new Intent(getContext(), TransferActivity.class);
            intent.putExtra("page", transfer2 != null ? Integer.valueOf(transfer2.getNevigation()) : null);
            intent.putExtra("token", getApiSession().token);
            intent.putExtra("userInfoString", getApiSession().userInfoString);
            intent.addFlags(268435456);
            Context context = getContext();
            if (context != null) {
                context.startActivity(intent);
                return;
            }
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences;
        String string;
        super.onCreate(bundle);
        Context context = getActivity();
        // With no activity attached, the config string stays null, and Gson then yields a null
        // application.
        if (context != null && (sharedPreferences = context.getSharedPreferences("application", 0)) != null) {
            string = sharedPreferences.getString("assets", "");
        } else {
            string = null;
        }
        Context requireContext = requireContext();
        this.bottomSheet = new PurchaseDialog(requireContext, 0);
        this.application = (Application) new Gson().fromJson(string, Application.class);
        SharedPreferences accountPreferences = requireContext().getSharedPreferences("account", 0);
        getApiSession();
        this.token = accountPreferences.getString("token", null);
        AccountRepository apiSession = getApiSession();
        Object obj = ApiConfig.options;
        // The base URL and token are written into the session here, so later intents and requests
        // read them from it.
        apiSession.baseUrl = ApiConfig.buildBaseUrl(requireContext());
        getApiSession().token = this.token;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        View view = inflater.inflate(2131558567, container, false);
        View findViewById = view.findViewById(2131362295);
        // Each required view is null-checked right after lookup, so a layout missing one of them
        // fails here.
        findViewById.getClass();
        FrameLayout layout = (FrameLayout) findViewById;
        View findViewById2 = view.findViewById(2131362932);
        findViewById2.getClass();
        this.swipeRefreshWebview = (SwipeRefreshLayout) findViewById2;
        View findViewById3 = view.findViewById(2131362128);
        findViewById3.getClass();
        ConstraintLayout layout2 = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(2131363219);
        findViewById4.getClass();
        this.webviewHome = (WebView) findViewById4;
        Application app = this.application;
        ApplicationData data;
        Integer has_custom_template;
        if (app == null || (data = app.getData()) == null || (has_custom_template = data.getHas_custom_template()) == null || has_custom_template.intValue() != 1) {
            try {
                HomeFragment fragment = new HomeFragment();
                FragmentManager parentFragmentManager = getParentFragmentManager();
                parentFragmentManager.getClass();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                // The native HomeFragment replaces the contents of the container that was looked
                // up above.
                transaction.replace(2131362295, fragment, null);
                transaction.commit();
                WebView view2 = this.webviewHome;
                if (view2 != null) {
                    // On the native path the WebView is set aside and the swipe-to-refresh is
                    // stopped and disabled, so a pull cannot trigger a WebView reload.
                    view2.setVisibility(8);
                    SwipeRefreshLayout layout3 = this.swipeRefreshWebview;
                    if (layout3 != null) {
                        layout3.setRefreshing(false);
                        SwipeRefreshLayout layout4 = this.swipeRefreshWebview;
                        if (layout4 != null) {
                            layout4.setEnabled(false);
                            this.cachedList.clear();
                        } else {
                            Checks.throwUninitializedPropertyAccessException("swipeRefreshWebview");
                            throw null;
                        }
                    } else {
                        Checks.throwUninitializedPropertyAccessException("swipeRefreshWebview");
                        throw null;
                    }
                } else {
                    Checks.throwUninitializedPropertyAccessException("webviewHome");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WebView view3 = this.webviewHome;
            if (view3 != null) {
                setupWebView(view3);
                showMembershipDialog();
                // The five observers are bound to the view lifecycle owner, so they stop when the
                // view is destroyed and are added again with the next view.
                LiveDataSource balance = getSharedViewModel().balance;
                LifecycleOwner owner = getViewLifecycleOwner();
                WebViewHomeCallback callback4 = new WebViewHomeCallback(this, 4);
                balance.observe(owner, new ObserverHolder(callback4, 26));
                LiveDataSource loading = getSharedViewModel().loading;
                LifecycleOwner owner2 = getViewLifecycleOwner();
                WebViewHomeCallback callback5 = new WebViewHomeCallback(this, 5);
                loading.observe(owner2, new ObserverHolder(callback5, 26));
                // pageState and progressState are turned into LiveData first so they can be
                // observed with the same lifecycle binding.
                LiveDataSource pageStateData = MiscUtils.toLiveData(getWebViewModel().pageState);
                LifecycleOwner owner3 = getViewLifecycleOwner();
                WebViewHomeCallback callback6 = new WebViewHomeCallback(this, 6);
                pageStateData.observe(owner3, new ObserverHolder(callback6, 26));
                LiveDataSource errorStateData = getWebViewModel().errorState;
                LifecycleOwner owner4 = getViewLifecycleOwner();
                WebViewHomeCallback callback7 = new WebViewHomeCallback(this, 7);
                errorStateData.observe(owner4, new ObserverHolder(callback7, 26));
                LiveDataSource progressData = MiscUtils.toLiveData(getWebViewModel().progressState);
                LifecycleOwner owner5 = getViewLifecycleOwner();
                WebViewHomeCallback callback8 = new WebViewHomeCallback(this, 8);
                progressData.observe(owner5, new ObserverHolder(callback8, 26));
            } else {
                Checks.throwUninitializedPropertyAccessException("webviewHome");
                throw null;
            }
        }
        PurchaseDialog sheet = this.bottomSheet;
        if (sheet != null) {
            sheet.listener = this;
        }
        SwipeRefreshLayout layout5 = this.swipeRefreshWebview;
        if (layout5 != null) {
            // This fragment itself is the refresh listener, so it must provide the refresh
            // callback through one of its supertypes.
            layout5.setOnRefreshListener(this);
            OnBackCallback onBackCallback = new OnBackCallback(5, this);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                if (onBackPressedDispatcher != null) {
                    // A callback added with a lifecycle owner is removed when that owner is
                    // destroyed, so recreated views do not pile up back handlers.
                    onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), onBackCallback);
                }
            }
            return view;
        }
        Checks.throwUninitializedPropertyAccessException("swipeRefreshWebview");
        throw null;
    }
}
