package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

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
        Intent intent = new Intent();
        // Opened by class name, so the span builds without the activity class.
        intent.setClassName(context, "id.lanmerio.whitelabel.LinksActivity");
        intent.putExtra("page", url);
        context.startActivity(intent);
    }
}
