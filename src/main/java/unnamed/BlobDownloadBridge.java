package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The JavaScript bridge through which a page hands over a blob download it has read as a data URL;
 * the data is saved as a file like any other download.
 */
public final class BlobDownloadBridge {
    public final Context context;

    public BlobDownloadBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void onBlobData(String dataUrl, String mimeType, String contentDisposition, String fileName) {
        WebViewDownloads.saveDataUri(this.context, dataUrl, mimeType, contentDisposition, fileName);
    }
}
