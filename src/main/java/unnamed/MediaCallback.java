/*
 * A callback contract with two hooks: one receives a MediaExtractor and may throw IOException, the
 * other receives a MediaMetadataRetriever, and each takes an untyped data argument.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaCallback {
    void handleExtractor(MediaExtractor extractor, Object data) throws IOException;

    void handleMetadata(MediaMetadataRetriever metadataRetriever, Object data);
}
