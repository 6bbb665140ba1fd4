package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The web client of the pages (0 checkout, 1 FAQ, 2 privacy, 3 terms; owner is the fragment, or
 * the WebView for the privacy page): http and https links load in the page itself, other schemes
 * (tel:, mailto:, whatsapp:, intent:) open in the app that handles them.
 */
public final class PageClient extends WebViewClient {
    public final int caseIndex;
    public final Object owner;

    public PageClient(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Context context = this.owner instanceof Fragment ? ((Fragment) this.owner).getContext() : ((View) this.owner).getContext();
        if (context == null) {
            return true;
        }
        try {
            Intent intent = "intent".equalsIgnoreCase(scheme) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) : new Intent(Intent.ACTION_VIEW, uri);
            if ("intent".equalsIgnoreCase(scheme)) {
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            // No app handles the link: the page stays where it is.
        }
        return true;
    }
}
