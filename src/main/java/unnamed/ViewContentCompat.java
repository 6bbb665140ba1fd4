package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {

    /**
     * performReceiveContent returns whatever the view did not consume. null means it consumed
     * everything. The same instance means nothing was consumed, so the caller's wrapper is
     * returned.
     */
    public static ReceivedContent receiveContent(View view, final ReceivedContent content) {
        ContentInfo info = content.wrapped.toContentInfo();
        // Fails fast with NullPointerException if the conversion yields null.
        Objects.requireNonNull(info);
        ContentInfo received = view.performReceiveContent(info);

        ReceivedContent o;
        if (received == null) {
            o = null;
        } else if (received == info) {
            o = content;
        } else {
            o = new ReceivedContent(new PlatformContent(received));
        }
        
        return o;
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
