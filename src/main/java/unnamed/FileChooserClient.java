/*
 * WebChromeClient that answers a WebView's file-input requests by launching a system chooser,
 * titled "Pilih Berkas", through the parent fragment's filePickerLauncher. The type field picks
 * which fragment class parent is cast to. Both branches take the same steps: cancel any pending
 * callback with null, store the new callback on the fragment, build an intent and launch the
 * chooser. This class only ever answers the stored callback with null; a real result has to come
 * from the fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

public final class FileChooserClient extends WebChromeClient {
    // 0: parent is a WebViewFeaturesFragment, otherwise a WebViewHomeFragment
    public final int type;
    /**
     * Must be an instance of the class that type selects, otherwise the cast in onShowFileChooser
     * throws ClassCastException.
     */
    public final Fragment parent;

    public FileChooserClient(Fragment parent, int type){
        this.type = type;
        this.parent = parent;
    }
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Every branch returns true, telling WebView that this client took the request, so the
        // callback must be answered later.
        return switch (type) {
            case 0 -> {
                WebViewFeaturesFragment i = (WebViewFeaturesFragment) parent;
                // Pastikan callback lama dibersihkan
                if (i.filePathCallback != null) {
                    // Answering the earlier request with null ends it as cancelled before its
                    // callback is overwritten.
                    i.filePathCallback.onReceiveValue(null);
                }
                i.filePathCallback = filePathCallback;

                try {
                    Intent intent;
                    if (fileChooserParams != null) {
                        // The params build an intent from the page's file-input settings; the
                        // fallback below is used only when they give none.
                        intent = fileChooserParams.createIntent();
                        if (intent == null) {
                            // Fallback jika null
                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                            // Any MIME type is accepted, and CATEGORY_OPENABLE limits results to
                            // content that can be opened as a stream.
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                        }
                    } else {
                        // Buat intent default
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                    }

                    Intent chooserIntent = Intent.createChooser(intent, "Pilih Berkas");
                    // The fragment owns the launcher, so the picked files come back through the
                    // fragment rather than through this method.
                    i.filePickerLauncher.launch(chooserIntent);
                    yield true;
                } catch (Exception e) {
                    Log.e("WebViewFeatures", "Error opening file chooser: " + e.getMessage(), e);
                    // On any failure the stored callback receives null and is cleared, so the
                    // WebView is not left waiting and the next request starts from a null field.
                    if (i.filePathCallback != null) {
                        i.filePathCallback.onReceiveValue(null);
                    }
                    i.filePathCallback = null;
                    // True is still returned because the callback has already been answered.
                    yield true;
                }
            }
            default -> {
                // Any type other than 0 takes this branch; the steps match the branch above apart
                // from the log tag.
                WebViewHomeFragment i = (WebViewHomeFragment) parent;
                // Pastikan callback lama dibersihkan
                if (i.filePathCallback != null) {
                    i.filePathCallback.onReceiveValue(null);
                }
                i.filePathCallback = filePathCallback;

                try {
                    Intent intent;
                    if (fileChooserParams != null) {
                        intent = fileChooserParams.createIntent();
                        if (intent == null) {
                            // Fallback jika null
                            intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("*/*");
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                        }
                    } else {
                        // Buat intent default
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                    }

                    Intent chooserIntent = Intent.createChooser(intent, "Pilih Berkas");
                    i.filePickerLauncher.launch(chooserIntent);
                    yield true;
                } catch (Exception e) {
                    Log.e("WebViewHome", "Error opening file chooser: " + e.getMessage(), e);
                    if (i.filePathCallback != null) {
                        i.filePathCallback.onReceiveValue(null);
                    }
                    i.filePathCallback = null;
                    yield true;
                }
            }
        };
    }
}
