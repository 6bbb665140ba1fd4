package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import id.lanmerio.whitelabel.LinksActivity;

/**
 * Stands in for a link of in-app HTML: a tap opens LinksActivity with the link (app://tos,
 * app://privacy) as its "page" extra.
 */
public final class ClickableUrlSpan extends ClickableSpan {
    public final URLSpan span;
    public final String url;
    public final Context context;

    public ClickableUrlSpan(URLSpan span, String url, Context context) {
        this.span = span;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, LinksActivity.class);
        intent.putExtra("page", url);
        context.startActivity(intent);
    }
}
