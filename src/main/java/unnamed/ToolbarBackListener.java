package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;

/**
 * The toolbar back button of the web pages (0 checkout, 1 FAQ, 2 privacy, 3 terms): goes back in
 * the page's history while there is one, else closes the hosting activity.
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final WebView webView;
    public final int caseIndex;

    public ToolbarBackListener(WebView webView, int caseIndex) {
        this.webView = webView;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return;
        }
        Context context = this.webView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
