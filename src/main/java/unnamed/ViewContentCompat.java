/*
 * Bridges the compat content API to the platform View.performReceiveContent and maps the result
 * back: null when the view consumed everything, the caller's own object when the platform returned
 * the same ContentInfo, and otherwise a new wrapper.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {

    public static ContentInfoCompat receiveContent(View view, final ContentInfoCompat content) {
        ContentInfo info = content.toContentInfo();
        Objects.requireNonNull(info);
        ContentInfo received = view.performReceiveContent(info);

        ContentInfoCompat o;
        if (received == null) {
            o = null;
        } else if (received == info) {
            o = content;
        } else {
            o = ContentInfoCompat.toContentInfoCompat(received);
        }
        
        return o;
    }

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }
}
