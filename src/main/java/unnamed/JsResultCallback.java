package unnamed;

import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web home's feature links ({text, href} for each MOBILE_FEATURE element), returned by the
 * script run when the page finishes (kind 0 for old WebViews, 1 for new ones): they become the
 * fragment's tempList, which names the pages the links open.
 */
public final class JsResultCallback implements ValueCallback<String> {
    public final WebViewHomeFragment fragment;
    public final int kind;

    public JsResultCallback(WebViewHomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(String value) {
        List<Map<String, String>> links = null;
        try {
            links = new Gson().fromJson(value, new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (RuntimeException e) {
            links = null;
        }
        this.fragment.tempList = links != null ? links : new ArrayList();
    }
}
