/*
 * Routes the page events of two app WebViews through one WebViewClient, choosing behaviour by the
 * kind value given at construction. For kind 0, owner is a Handler and target a
 * PurchaseOmniFragment. When a page finishes, work is posted to that Handler; any request whose
 * URL starts with the fragment's omniPaymentUrl gets an empty body while a loading sheet and an
 * API call take over. For other kinds, owner is a WebViewHomeFragment and target its WebView: a
 * finished page gets a script that writes account figures into MOBILE_* elements and returns the
 * text and href of feature links. Cached or token-authorised css and js are served to that page,
 * and only kind 1 overrides navigation, sending blob and data URLs to WebViewDownloads and all
 * others to handleMobileUrl, which looks up link titles in the fragment's tempList by the same
 * href and text keys the script returns.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;


import androidx.lifecycle.LifecycleOwnerKt;
import id.lanmerio.whitelabel.LinksActivity;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationAddOn;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.contact.ContactActivity;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.text.StringsKt;

/**
 * WebViewClient shared by the omni purchase page (kind 0) and the home page (kind 1).
 */
public final class WebViewDispatchClient extends WebViewClient {

    /**
     * Selects the behaviour: 0 is the purchase page, and any other value takes the home-page
     * branch of onPageFinished and shouldInterceptRequest. shouldOverrideUrlLoading acts only for
     * exactly 1 and defers to the default for every other value.
     */
    public final int kind;

    /**
     * Cast to Handler when kind is 0 and to WebViewHomeFragment otherwise, so it must match kind
     * or the first callback fails with ClassCastException.
     */
    public final Object owner;

    /**
     * Cast to PurchaseOmniFragment when kind is 0 and to WebView otherwise; handleMobileUrl also
     * casts it to WebView for downloads and going back.
     */
    public final Object target;


    /**
     * Performs no checks: a wrong owner or target type for the given kind only shows up as a
     * ClassCastException inside the first WebView callback that casts it.
     */
    public WebViewDispatchClient(int kind, Object owner, Object target) {
        this.kind   = kind;
        this.owner  = owner;
        this.target = target;
    }

    /**
     * Handles a URL requested by the home page WebView: MOBILE_* paths open the matching screen
     * or action, downloadable files are handed to the download helper, other http(s) links open
     * the in-app web page and remaining schemes are opened externally.
     *
     * @param url     the URL or path to check
     * @param request the original request, used for the full URL when present
     * @return true if the URL was handled here, false if the WebView should load it
     */
    public boolean handleMobileUrl(String url, WebResourceRequest request) {
        // The cast assumes the home kind, since owner holds a Handler for kind 0.
        WebViewHomeFragment fragment = (WebViewHomeFragment) owner;
        // Any URL containing index.html is left to the WebView by returning false at the end.
        // Every other URL is consumed (true), except when the in-app page navigation further down
        // throws.
        if (!StringsKt.contains(url, "index.html", false)) {
            // Kotlin split with limit 0 keeps empty pieces, so "/app/MOBILE_PRABAYAR/42" gives
            // ["", "app", "MOBILE_PRABAYAR", "42"] and the last piece carries the product id; a
            // trailing slash would make the last piece empty.
            String[] path = StringsKt.split(url, new String[]{"/"}, false, 0).toArray(new String[0]);
            // Any exception in the dispatch below, such as a ClassCastException from an unexpected
            // list element, ends in the product-trouble toast in the catch and still consumes the
            // URL.
            try {
                // Keys are matched as substrings anywhere in the URL and tested in this order, so
                // a URL holding two keys goes to whichever branch comes first.
                if (StringsKt.contains(url, "MOBILE_CHAT", false)) {
                    Intent intent = new Intent(fragment.h(), LinksActivity.class);
                    intent.putExtra("page", "app://contact");
                    Context f = fragment.f();
                    // When f() yields no Context the intent is dropped, but the URL still counts
                    // as handled.
                    if (f == null) {
                        return true;
                    }
                    f.startActivity(intent);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_DEPOSIT", false)) {
                    Intent intent = new Intent(fragment.h(), DepositActivity.class);
                    // Unlike MOBILE_CHAT, which puts a String under "page", this puts an int, so
                    // the receiving activity has to read the extra with the int getter.
                    intent.putExtra("page", 2131361888);
                    intent.putExtra("token", fragment.getMainViewModel().token);
                    fragment.getSharedViewModel().f(intent);
                    return true;
                }
                // Prayer time here and radio below are consumed with only a toast, so the page
                // never navigates to them.
                if (StringsKt.contains(url, "MOBILE_PRAYER_TIME", false)) {
                    Toast.makeText(fragment.O(), "Fitur ini sedang tidak tersedia", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_TRANSFER", false)) {
                    fragment.handleTransferClick();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_JF_RADIO", false)) {
                    Toast.makeText(fragment.O(), "Fitur ini sedang tidak tersedia", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_BANNER", false)) {
                    // Receives the whole split path, not just its last piece, so the banner
                    // handler can read any segment.
                    fragment.openBannerInformation(path);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_OPERATOR_PRABAYAR", false)) {
                    // Last path segment has the form "<product id>:<extra value>"
                    String[] parts = StringsKt.split(ArraysKt.last(path), new String[]{":"}, false, 0).toArray(new String[0]);
                    // Example: a last segment "42:0812" gives id2 "42" and productIdentifier
                    // "0812"; with no colon, both equal the whole segment.
                    if (parts.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    String id2 = parts[0];
                    String productIdentifier = ArraysKt.last(parts);
                    // Flattens every group's products in group order and takes the first whose id,
                    // turned into a string, equals id2. When ids repeat across groups, the
                    // earliest group wins.
                    ArrayList groups = fragment.cachedList;
                    ArrayList allProducts = new ArrayList();
                    Iterator group = groups.iterator();
                    while (group.hasNext()) {
                        CollectionsKt.addAll(allProducts, ((HomeProductGroup) group.next()).getList());
                    }
                    Iterator iterator2 = allProducts.iterator();
                    Object next = null;
                    while (true) {
                        if (iterator2.hasNext()) {
                            next = iterator2.next();
                            if (!String.valueOf(((HomeProduct) next).getId()).equals(id2)) {
                            } else {
                                break;
                            }
                        } else {
                            next = null;
                            break;
                        }
                    }
                    HomeProduct selectedProduct = (HomeProduct) next;
                    // An id with no matching product is consumed silently, with no toast.
                    if (selectedProduct == null) {
                        return true;
                    }
                    String productId = selectedProduct.getProduct_id();
                    String compare = "INJ";
                    // A product_id containing "INJ" (case-sensitive) goes to the payment-option
                    // sheet; a null or other product_id falls through to openPurchase below. In
                    // both cases the group passed is the first cached group, not necessarily the
                    // one holding the product.
                    if (productId != null) {
                        if (StringsKt.contains(productId, compare, false)) {
                            HomeProductGroup group1 = (HomeProductGroup) CollectionsKt.first(fragment.cachedList);
                            // The sheet is shown before it is given its payment-option callback;
                            // when no sheet exists, nothing is shown and the URL is still
                            // consumed.
                            DialogFragment prefs = fragment.bottomSheet;
                            if (prefs != null) {
                                prefs.show(fragment.g(), "sheet_tranfer");
                            }
                            PurchaseDialog paymentDialog = fragment.bottomSheet;
                            if (paymentDialog == null) {
                                return true;
                            }
                            paymentDialog.showPaymentOptions(new UiUpdateAction(fragment, group1, selectedProduct, 19));
                            return true;
                        }
                    }
                    HomeProductGroup group2 = (HomeProductGroup) CollectionsKt.first(fragment.cachedList);
                    // Only this branch passes the part after the colon on to the purchase screen.
                    fragment.openPurchase(group2, selectedProduct, null, productIdentifier);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PRABAYAR", false)) {
                    // The whole last segment is the id here, with no colon split, so "42:0812"
                    // would match no product whose id is 42.
                    String id3 = ArraysKt.last(path);
                    ArrayList groups = fragment.cachedList;
                    ArrayList allProducts2 = new ArrayList();
                    Iterator group = groups.iterator();
                    while (group.hasNext()) {
                        CollectionsKt.addAll(allProducts2, ((HomeProductGroup) group.next()).getList());
                    }
                    Iterator iterator4 = allProducts2.iterator();
                    Object next2 = null;
                    while (true) {
                        if (iterator4.hasNext()) {
                            next2 = iterator4.next();
                            if (!String.valueOf(((HomeProduct) next2).getId()).equals(id3)) {
                            } else {
                                break;
                            }
                        } else {
                            next2 = null;
                            break;
                        }
                    }
                    HomeProduct product = (HomeProduct) next2;
                    if (product == null) {
                        return true;
                    }
                    String productId = product.getProduct_id();
                    String compare = "INJ";
                    if (productId != null) {
                        if (StringsKt.contains(productId, compare, false)) {
                            HomeProductGroup group1 = (HomeProductGroup) CollectionsKt.first(fragment.cachedList);
                            DialogFragment prefs = fragment.bottomSheet;
                            if (prefs != null) {
                                prefs.show(fragment.g(), "sheet_tranfer");
                            }
                            PurchaseDialog paymentDialog = fragment.bottomSheet;
                            if (paymentDialog == null) {
                                return true;
                            }
                            paymentDialog.showPaymentOptions(new UiUpdateAction(fragment, group1, product, 19));
                            return true;
                        }
                    }
                    HomeProductGroup group2 = (HomeProductGroup) CollectionsKt.first(fragment.cachedList);
                    WebViewHomeFragment.openPurchaseWithVoucher(fragment, group2, product, null, 12);
                    return true;
                }
                // Unlike the prabayar branches, this searches only inside the first group accepted
                // by the Pascabayar category test, not across all groups.
                if (StringsKt.contains(url, "MOBILE_PASCABAYAR", false)) {
                    String id4 = ArraysKt.last(path);
                    Iterator iterator5 = fragment.cachedList.iterator();
                    HomeProductGroup group1 = null;
                    while (iterator5.hasNext()) {
                        Object next3 = iterator5.next();
                        if (fa1.a(((HomeProductGroup) next3).getCategory(), "Pascabayar")) {
                            group1 = (HomeProductGroup) next3;
                            break;
                        }
                    }
                    HomeProduct product = null;
                    ArrayList<HomeProduct> list;
                    // A missing group or a null product list leaves product null, which ends the
                    // branch below without a message.
                    if (group1 != null && (list = group1.getList()) != null) {
                        Iterator iterator6 = list.iterator();
                        while (iterator6.hasNext()) {
                            Object next4 = iterator6.next();
                            if (String.valueOf(((HomeProduct) next4).getId()).equals(id4)) {
                                product = (HomeProduct) next4;
                                break;
                            }
                        }
                    }
                    if (product == null) {
                        return true;
                    }
                    // Repeats the same scan with the same test over the same list, so whenever a
                    // product was found this yields the same group as group1, and the null exit
                    // after it is not reached.
                    Iterator iterator7 = fragment.cachedList.iterator();
                    HomeProductGroup filteredPascabayar = null;
                    while (iterator7.hasNext()) {
                        Object next5 = iterator7.next();
                        if (fa1.a(((HomeProductGroup) next5).getCategory(), "Pascabayar")) {
                            filteredPascabayar = (HomeProductGroup) next5;
                            break;
                        }
                    }
                    if (filteredPascabayar == null) {
                        return true;
                    }
                    WebViewHomeFragment.openPurchaseWithVoucher(fragment, filteredPascabayar, product, null, 12);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_HISTORY", false)) {
                    // These branches navigate inside the fragment's navigation graph instead of
                    // starting activities.
                    NavHostFragment.findNavController(fragment).navigate(2131362351, null, null);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_ADD_REFERRAL", false)) {
                    fragment.openDownline();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_TF_BANK", false)) {
                    fragment.openVerifiedTransfer();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_TF_PENGGUNA", false)) {
                    fragment.openTransactionHistory();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_GET_COMMISSION", false)) {
                    fragment.openDownlinePage();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_INFORMATION", false)) {
                    NavHostFragment.findNavController(fragment).navigate(2131362413, null, null);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_ACCOUNT", false)) {
                    NavHostFragment.findNavController(fragment).navigate(2131361848, null, null);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_REFRESH", false)) {
                    // The WebView is set up again and the membership dialog shown before the
                    // reload, so the reload runs under the fresh setup.
                    WebView currentWebView = fragment.webviewHome;
                    if (currentWebView == null) {
                        fa1.s("webviewHome");
                        throw null;
                    }
                    fragment.setupWebView(currentWebView);
                    fragment.showMembershipDialog();
                    if (fragment.webviewHome == null) {
                        fa1.s("webviewHome");
                        throw null;
                    }
                    fragment.webviewHome.reload();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_FAQ", false)) {
                    Intent intent = new Intent(fragment.h(), LinksActivity.class);
                    intent.putExtra("page", 2131361892);
                    Context f = fragment.f();
                    if (f == null) {
                        return true;
                    }
                    f.startActivity(intent);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_CF_CONTACTFAVORITE", false)
                        && !StringsKt.contains(url, "MOBILE_CF_CONTACTFAVORITE_NEW", false)) {
                    Intent intent = new Intent(fragment.O(), ContactActivity.class);
                    intent.putExtra("page", 2131361885);
                    intent.putExtra("userInfoString", fragment.getMainViewModel().userInfoString);
                    fragment.T(intent);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_CF_CONTACTFAVORITE_NEW", false)) {
                    Intent intent = new Intent(fragment.O(), ContactActivity.class);
                    intent.putExtra("page", 2131361884);
                    intent.putExtra("userInfoString", fragment.getMainViewModel().userInfoString);
                    fragment.T(intent);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PAGE_VERIFICATION", false)) {
                    Account account = fragment.account;
                    // Only the exact status APPROVED counts as verified; a missing account or any
                    // other status opens the verification page.
                    if (fa1.a(account != null ? account.getAccount_verified_status() : null, "APPROVED")) {
                        Toast.makeText(fragment.O(), "Akun sudah terverifikasi", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    Intent intent = new Intent(fragment.h(), AccountActivity.class);
                    intent.putExtra("page", 2131361902);
                    intent.putExtra("token", fragment.getMainViewModel().token);
                    intent.putExtra("userInfoString", fragment.getMainViewModel().userInfoString);
                    fragment.getSharedViewModel().f(intent);
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PAGE_UPGRADE", false)) {
                    Account account = fragment.account;
                    // Only the exact role Member opens the upgrade page. A missing account or any
                    // other role, including null, gets the already-premium toast.
                    if (fa1.a(account != null ? account.getRole() : null, "Member")) {
                        Intent intent = new Intent(fragment.h(), AccountActivity.class);
                        intent.putExtra("page", 2131361881);
                        intent.putExtra("token", fragment.getMainViewModel().token);
                        intent.putExtra("userInfoString", fragment.getMainViewModel().userInfoString);
                        fragment.getSharedViewModel().f(intent);
                        return true;
                    }
                    Toast.makeText(fragment.O(), "Akun sudah premium", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PAGE_EDC", false)) {
                    fragment.openPageLink();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PAGE_KASIR", false)) {
                    fragment.openHelpActivity();
                    return true;
                }
                if (StringsKt.contains(url, "MOBILE_PAGE_MINIDRAMA", false)) {
                    fragment.openDeveloperSettings();
                    return true;
                }
                // Prefer the full request URL over the path that was matched above
                Uri requestUri;
                String urlString;
                // When called from the request overload, url holds only the path, so the full URL
                // is taken from the request. From the String overload, request is null and url
                // already is the full URL.
                if (request == null || (requestUri = request.getUrl()) == null || (urlString = requestUri.toString()) == null) {
                    urlString = url;
                }
                boolean z = StringsKt.startsWith(urlString, "http://", false) || StringsKt.startsWith(urlString, "https://", false);
                WebView view = (WebView) target;
                if (z) {
                    // Extensions are compared case-insensitively at the very end of the URL.
                    // "report.PDF" is downloaded, but "report.pdf?x=1" fails every test and opens
                    // as an in-app page instead.
                    if (!StringsKt.endsWith(urlString, ".xlsx", true)
                            && !StringsKt.endsWith(urlString, ".xls", true)
                            && !StringsKt.endsWith(urlString, ".pdf", true)
                            && !StringsKt.endsWith(urlString, ".csv", true)
                            && !StringsKt.endsWith(urlString, ".zip", true)) {
                        try {
                            // Use the text of the feature link pointing to this URL as the page title
                            Iterator iterator8 = fragment.tempList.iterator();
                            Map map = null;
                            while (iterator8.hasNext()) {
                                Map next6 = (Map) iterator8.next();
                                String value = (String) next6.get("href");
                                if (value != null && StringsKt.contains(value, StringsKt.removeSuffix(urlString, "/"), false)) {
                                    map = next6;
                                    break;
                                }
                            }
                            String title = map != null ? (String) map.get("text") : null;
                            // Passes the full URL and the possibly null title as bundle arguments
                            // to the in-app web page destination.
                            NavHostFragment.findNavController(fragment).navigate(2131363213, BundleKt.bundleOf(new Pair("url", urlString), new Pair("title", title)), null);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Returning false lets the WebView load the URL itself; this is the
                            // only path past the key checks that does so.
                            return false;
                        }
                    }
                    ConcurrentHashMap pendingFileNames = WebViewDownloads.pendingFileNames;
                    // Files are fetched with the fragment's token, and the URL is consumed so the
                    // WebView does not try to show the file.
                    WebViewDownloads.handleDownload(fragment.O(), view, urlString, null, null, null, fragment.token);
                    return true;
                }
                try {
                    // The WebView steps back before the intent is sent. Any failure, such as
                    // startActivity finding no app for the scheme, is only logged, and the URL is
                    // still consumed.
                    view.goBack();
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(urlString));
                    fragment.N().startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            } catch (Exception e) {
                Toast.makeText(fragment.O(), "Mohon maaf, produk saat ini sedang gangguan", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string literal.
     */
    private static String escapeJs(String value) {
        // String.valueOf turns null into the text "null", so a missing value shows up as the word
        // null in the page. Backslashes are escaped first so the backslashes added for quotes and
        // line breaks are not doubled.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Case 0 serves the purchase page; every other kind, not only 1, takes the home-page
        // branch.
        switch (kind) {
            case 0: {
                // Calling getClass on each argument throws NullPointerException early if the view
                // or URL is null.
                view.getClass();
                url.getClass();
                Handler handler = (Handler) owner;
                PurchaseOmniFragment fragment = (PurchaseOmniFragment) target;
                // The Handler post and the coroutine handoff both happen only after the page has
                // finished loading.
                handler.post(new ViewRunnable(9, fragment));
                fa1.l(LifecycleOwnerKt.getLifecycleScope(fragment), null, new FragmentTaskCoroutine(fragment, null, 3), 3);
                return;
            }
            default: {
                WebView targetView = (WebView) target;
                super.onPageFinished(view, url);
                WebViewHomeFragment fragment = (WebViewHomeFragment) owner;
                LinkedHashMap cache = fragment.cache;

                // Ends the pull-to-refresh indicator once any page load finishes, including loads
                // started by a swipe.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshWebview;
                if (swipeRefreshLayout == null) {
                    fa1.s("swipeRefreshWebview");
                    throw null;
                }
                swipeRefreshLayout.setRefreshing(false);

                ConcurrentHashMap pendingFileNames = WebViewDownloads.pendingFileNames;
                targetView.getClass();
                targetView.post(new WebViewRunnable(targetView, 1));

                Account account = fragment.account;
                // Only an account whose status is exactly APPROVED gets the verified label; a
                // missing account gets the unverified one.
                String accountVerifiedStatus = fa1.a(account != null ? account.getAccount_verified_status() : null, "APPROVED") ? "Terverifikasi" : "Belum Terverifikasi";

                ApplicationClient applicationClient = (ApplicationClient) fragment.getMainViewModel().getClient().getValue();
                UserClient userInfo;
                String premium;
                // A missing client, user info or premium value all become "", which the script
                // writes as an empty role.
                if (applicationClient == null || (userInfo = applicationClient.getUserInfo()) == null || (premium = userInfo.getPremium()) == null) {
                    premium = "";
                }

                // Members with the premium add-on do not show their role
                if (premium.equals("Member")) {
                    // Example: premium "Member" with an application whose add-on flag is true
                    // becomes ""; with no application, no add-on or the flag false, "Member" is
                    // kept.
                    Application application = fragment.application;
                    if (application != null) {
                        ApplicationAddOn dataAddon = application.getDataAddon();
                        if (dataAddon != null && dataAddon.getMIX_ADDON_MEMBER_PREMIUM()) {
                            premium = "";
                        }
                    }
                }

                // Older WebViews lack Element.closest and NodeList.forEach, so they get a compatible script
                if (Build.VERSION.SDK_INT <= 29) {
                    RequestOptions formatSpec = ApiConfig.options;
                    Account account2 = fragment.account;
                    String komisi;
                    // The commission and balance strings are parsed as whole numbers, with 0 when
                    // missing, so a value such as "12.5" throws NumberFormatException out of
                    // onPageFinished.
                    String commission = MiscUtils.formatCurrency(account2 != null && (komisi = account2.getKomisi()) != null ? Long.parseLong(komisi) : 0L, true);
                    Account account3 = fragment.account;
                    String accountName;
                    String name = account3 != null && (accountName = account3.getName()) != null ? accountName : "";

                    Account account4 = fragment.account;
                    String balanceText;
                    String balance = MiscUtils.formatCurrency(account4 != null && (balanceText = account4.getBalance()) != null ? Long.parseLong(balanceText) : 0L, true);
                    // Totals are read from the fragment's cache by key: "" for all transactions,
                    // then prabayar, pascabayar and send_money. A missing key gives 0, and a
                    // non-Integer value fails the cast.
                    int totalAll = cache.get("") != null ? ((Integer) cache.get("")).intValue() : 0;
                    int totalPrabayar = cache.get("prabayar") != null ? ((Integer) cache.get("prabayar")).intValue() : 0;
                    int totalPasca = cache.get("pascabayar") != null ? ((Integer) cache.get("pascabayar")).intValue() : 0;
                    int totalTransferBank = cache.get("send_money") != null ? ((Integer) cache.get("send_money")).intValue() : 0;

                    Account account5 = fragment.account;
                    // Unlike name above, this keeps null when there is no account or name, so
                    // MOBILE_OUTLET receives the text "null" through escapeJs.
                    String outletName = account5 != null ? account5.getName() : null;

                    // The script sets innerText of each listed id that exists, then returns text
                    // and href for every MOBILE_FEATURE element inside an anchor.
                    // findClosestAnchor is declared after the return but is still callable because
                    // function declarations are hoisted. Integer totals are concatenated
                    // unescaped; every string value goes through escapeJs.
                    String jsCode = StringsKt.trimIndent("\n" + "                    (function() {\n" + "                        var dataMapping = [\n" + "                            { id: 'MOBILE_COMMISSION', value: '" + escapeJs(commission) + "' },\n" + "                            { id: 'MOBILE_AGEN', value: '" + escapeJs(name) + "' },\n" + "                            { id: 'MOBILE_BALANCE', value: '" + escapeJs(balance) + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '" + totalAll + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '" + totalPrabayar + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '" + totalPasca + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '" + totalTransferBank + "' },\n" + "                            { id: 'MOBILE_OUTLET', value: '" + escapeJs(outletName) + "' },\n" + "                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '" + escapeJs(accountVerifiedStatus) + "' },\n" + "                            { id: 'MOBILE_ROLE', value: '" + escapeJs(premium) + "' }\n" + "                        ];\n" + "                        \n" + "                        for (var i = 0; i < dataMapping.length; i++) {\n" + "                            var element = document.getElementById(dataMapping[i].id);\n" + "                            if (element) {\n" + "                                element.innerText = dataMapping[i].value;\n" + "                            }\n" + "                        }\n" + "                    \n" + "                        var elements = document.querySelectorAll('[id^=\"MOBILE_FEATURE\"]');\n" + "                        var results = [];\n" + "                        for (var m = 0; m < elements.length; m++) {\n" + "                            var element = elements[m];\n" + "                            var parentAnchor = findClosestAnchor(element);\n" + "                            if (parentAnchor) {\n" + "                                results.push({\n" + "                                    text: element.innerText,\n" + "                                    href: parentAnchor.getAttribute('href')\n" + "                                });\n" + "                            }\n" + "                        }\n" + "                    \n" + "                        return results;\n" + "                    \n" + "                        // Fungsi untuk menemukan elemen <a> terdekat (karena closest tidak tersedia di Android 5)\n" + "                        function findClosestAnchor(element) {\n" + "                            while (element && element.nodeType === 1) {\n" + "                                if (element.tagName === 'A') {\n" + "                                    return element;\n" + "                                }\n" + "                                element = element.parentNode;\n" + "                            }\n" + "                            return null;\n" + "                        }\n" + "                    })();\n" + "                    ");

                    // The callback gets the script's returned array of link objects; the flag 0
                    // here and 1 in the other branch is the only difference between the two calls.
                    targetView.evaluateJavascript(jsCode, new JsResultCallback(fragment, 0));
                } else {
                    RequestOptions formatSpec2 = ApiConfig.options;
                    Account account6 = fragment.account;
                    String komisi2;
                    String commission2 = MiscUtils.formatCurrency(account6 != null && (komisi2 = account6.getKomisi()) != null ? Long.parseLong(komisi2) : 0L, true);
                    Account account7 = fragment.account;
                    String accountName2;
                    String name2 = account7 != null && (accountName2 = account7.getName()) != null ? accountName2 : "";

                    Account account8 = fragment.account;
                    String balanceText2;
                    String balance2 = MiscUtils.formatCurrency(account8 != null && (balanceText2 = account8.getBalance()) != null ? Long.parseLong(balanceText2) : 0L, true);
                    int totalAll2 = cache.get("") != null ? ((Integer) cache.get("")).intValue() : 0;
                    int totalPrabayar2 = cache.get("prabayar") != null ? ((Integer) cache.get("prabayar")).intValue() : 0;
                    int totalPasca2 = cache.get("pascabayar") != null ? ((Integer) cache.get("pascabayar")).intValue() : 0;
                    int totalTransferBank2 = cache.get("send_money") != null ? ((Integer) cache.get("send_money")).intValue() : 0;

                    Account account9 = fragment.account;
                    String outletName2 = account9 != null ? account9.getName() : null;

                    // The data mapping is the same as in the older-API script; only the link
                    // collection differs, using NodeList.forEach and Element.closest.
                    String jsCode2 = StringsKt.trimIndent("\n" + "                    (function() {\n" + "                        var dataMapping = [\n" + "                            { id: 'MOBILE_COMMISSION', value: '" + escapeJs(commission2) + "' },\n" + "                            { id: 'MOBILE_AGEN', value: '" + escapeJs(name2) + "' },\n" + "                            { id: 'MOBILE_BALANCE', value: '" + escapeJs(balance2) + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION', value: '" + totalAll2 + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_PRABAYAR', value: '" + totalPrabayar2 + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_PASCABAYAR', value: '" + totalPasca2 + "' },\n" + "                            { id: 'MOBILE_TOTAL_TRANSACTION_TRANSFER_BANK', value: '" + totalTransferBank2 + "' },\n" + "                            { id: 'MOBILE_OUTLET', value: '" + escapeJs(outletName2) + "' },\n" + "                            { id: 'MOBILE_VERIFICATION_ACCOUNT', value: '" + escapeJs(accountVerifiedStatus) + "' },\n" + "                            { id: 'MOBILE_ROLE', value: '" + escapeJs(premium) + "' }\n" + "                        ];\n" + "                        \n" + "                        for (var i = 0; i < dataMapping.length; i++) {\n" + "                            var element = document.getElementById(dataMapping[i].id);\n" + "                            if (element) {\n" + "                                element.innerText = dataMapping[i].value;\n" + "                            }\n" + "                        }\n" + "                        \n" + "                        var elements = document.querySelectorAll('[id^=\"MOBILE_FEATURE\"]');\n" + "                        var results = [];\n" + "                        elements.forEach(function(element) {\n" + "                            var parentAnchor = element.closest('a');\n" + "                            if (parentAnchor) {\n" + "                            results.push({\n" + "                                    text: element.innerText,\n" + "                                    href: parentAnchor.getAttribute('href')\n" + "                                });\n" + "                            }\n" + "                        });\n" + "                        \n" + "                        return results;\n" + "                    })();\n" + "                    ");

                    targetView.evaluateJavascript(jsCode2, new JsResultCallback(fragment, 1));
                }
                return;
            }
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The WebView calls this off the UI thread, which is why view work in case 0 is posted to
        // the owner Handler and why the blocking network call in the default branch is allowed.
        switch (kind) {
            case 0: {
                PurchaseOmniFragment omniFragment = (PurchaseOmniFragment) target;
                Uri url = request != null ? request.getUrl() : null;
                // The payment callback URL is completed in the app instead of being loaded
                if (url != null && StringsKt.startsWith(String.valueOf(url), String.valueOf(omniFragment.omniPaymentUrl), false)) {
                    ((Handler) owner).post(new WebViewRunnable(view, 0));
                    // The last path segment of the callback URL is the argument of the API call
                    // launched below; a URL with no segments passes the text "null".
                    String lastSegment = String.valueOf(request.getUrl().getLastPathSegment());

                    Fragment state = omniFragment.prefs;
                    // The loading sheet is prepared and shown only if it exists and is not already
                    // added, so repeated callback requests do not stack sheets. Both the fragment
                    // and its dialog are made non-cancelable so the user cannot dismiss it while
                    // the call runs.
                    if (state != null && !state.isAdded()) {
                        BottomSheet sheet = omniFragment.prefs;
                        if (sheet != null) {
                            sheet.reset();
                        }

                        DialogFragment sheet2 = omniFragment.prefs;
                        if (sheet2 != null) {
                            sheet2.setCancelable(false);
                            Dialog dialog = sheet2.getDialog();
                            if (dialog != null) {
                                dialog.setCancelable(false);
                            }
                        }

                        DialogFragment sheet3 = omniFragment.prefs;
                        if (sheet3 != null) {
                            sheet3.show(omniFragment.N().getSupportFragmentManager(), "sheet_loading");
                        }
                    }

                    fa1.l(LifecycleOwnerKt.getLifecycleScope(omniFragment), null, new ApiCallCoroutine(omniFragment, lastSegment, null, 19), 3);
                    String template = "";
                    byte[] bytes = template.getBytes(Charsets.UTF_8);
                    // An empty text/plain response keeps the WebView from loading the callback URL
                    // itself while the app finishes the payment.
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(Objects.requireNonNull(bytes)));
                }
                return super.shouldInterceptRequest(view, request);
            }
            default: {
                WebViewHomeFragment fragment = (WebViewHomeFragment) owner;
                Uri requestUrl;
                // Despite the name, this holds the full request URL, scheme and host included.
                String path = request != null && (requestUrl = request.getUrl()) != null ? requestUrl.toString() : null;
                try {
                    // Bundled page resources are served from the cache directory
                    if (path != null && StringsKt.contains(path, "webview", false)) {
                        // The cached "webview/css" entry is a single file served as the stylesheet
                        // body. With no Context, new File(null parent, child) resolves to the
                        // relative path "webview/css". A missing file returns null, which makes
                        // the WebView load the request normally.
                        if (StringsKt.endsWith(path, "/css", false)) {
                            Context context = fragment.h();
                            File dir = new File(context != null ? context.getCacheDir() : null, "webview/css");
                            if (dir.exists()) {
                                String extension = "UTF-8";
                                String mimeType = "text/css";
                                return new WebResourceResponse(mimeType, extension, new FileInputStream(dir));
                            }
                            return null;
                        }
                        String pageMarker = "/js";
                        if (StringsKt.endsWith(path, pageMarker, false)) {
                            Context context = fragment.h();
                            File dir = new File(context != null ? context.getCacheDir() : null, "webview/js");
                            if (dir.exists()) {
                                String openOption = "UTF-8";
                                String mimeType = "application/javascript";
                                return new WebResourceResponse(mimeType, openOption, new FileInputStream(dir));
                            }
                            return null;
                        }
                        // A URL containing "webview" but ending in neither /css nor /js is loaded
                        // normally.
                        return super.shouldInterceptRequest(view, request);
                    }

                    // Other stylesheets and scripts from the app's own API (https) are fetched with
                    // the user's token; those of any other origin load by default, without it
                    if (path != null && StringsKt.startsWith(path, ApiConfig.buildBaseUrl(view.getContext()), false)
                            && (StringsKt.endsWith(path, "/css", false) || StringsKt.endsWith(path, "/js", false))) {
                        URL urlObj = new URL(path);
                        URLConnection connection = urlObj.openConnection();
                        connection.getClass();
                        HttpURLConnection httpConn = (HttpURLConnection) connection;
                        httpConn.setRequestProperty("Authorization", "Bearer " + fragment.token);
                        // The connect happens here on the WebView's background thread. For an
                        // error status, getInputStream throws an IOException, so the request falls
                        // back to default loading through the catch.
                        httpConn.connect();
                        // The server's content type and encoding are passed through unchanged and
                        // may be null when the response omits them.
                        return new WebResourceResponse(httpConn.getContentType(), httpConn.getContentEncoding(), httpConn.getInputStream());
                    }
                } catch (Exception e) {
                    // Fall back to the default loading below
                }
                return super.shouldInterceptRequest(view, request);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Only kind 1 routes navigation; kind 0 and any other value leave it to the default
        // WebViewClient.
        switch (kind) {
            case 1: {
                WebViewHomeFragment fragment = (WebViewHomeFragment) owner;
                Uri uri = request != null ? request.getUrl() : null;
                String templateUri = uri != null ? uri.toString() : null;
                String uriString = templateUri != null ? templateUri : "";

                // blob: and data: URLs, in any letter case, are handed to the download helper. The
                // fragment's own webviewHome is used when the callback gives no WebView.
                if (StringsKt.startsWith(uriString, "blob:", true) || StringsKt.startsWith(uriString, "data:", true)) {
                    ConcurrentHashMap pendingFileNames = WebViewDownloads.pendingFileNames;
                    Context context = fragment.O();
                    WebView targetWebView = webView != null ? webView : fragment.webviewHome;
                    if (targetWebView == null) {
                        fa1.s("webviewHome");
                        throw null;
                    }

                    WebViewDownloads.handleDownload(context, targetWebView, uriString, null, null, null, fragment.token);
                    return true;
                }

                Uri http = request != null ? request.getUrl() : null;
                String allowedPath = http != null ? http.getPath() : null;
                return handleMobileUrl(allowedPath != null ? allowedPath : "", request);
            }
            default:
                return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        switch (kind) {
            case 1: {
                WebViewHomeFragment fragment = (WebViewHomeFragment) owner;
                String uriString = url != null ? url : "";

                if (StringsKt.startsWith(uriString, "blob:", true) || StringsKt.startsWith(uriString, "data:", true)) {
                    ConcurrentHashMap pendingFileNames = WebViewDownloads.pendingFileNames;
                    Context context = fragment.O();
                    WebView targetWebView = webView != null ? webView : fragment.webviewHome;
                    if (targetWebView == null) {
                        fa1.s("webviewHome");
                        throw null;
                    }

                    WebViewDownloads.handleDownload(context, targetWebView, uriString, null, null, null, fragment.token);
                    return true;
                }

                // Here the whole URL, query included, is matched against the keys, and with no
                // request handleMobileUrl uses this string as the full URL.
                return handleMobileUrl(uriString, null);
            }
            default:
                return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
