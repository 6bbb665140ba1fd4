/*
 * Routes activity results back to the screen that launched the activity; caseIndex chooses both
 * the screen and the cast of target. Case 4 stores a captured photo in the verification view model
 * and shows it. Case 6, and every other index, passes the picked files to the waiting web page's
 * callback and then drops that callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;

/** Activity results of the screens; caseIndex picks the screen, target is that screen. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int caseIndex;
    public final Object target;

    public ActivityResultHandler(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.caseIndex) {
            case 4: {
                // VerifyRequestFragment: CameraActivity hands back the photo's file URI
                // ("location") and the photo's type ("filename": KTP, Selfie or Dokumen).
                VerifyRequestFragment fragment = (VerifyRequestFragment) this.target;
                Intent data = result.getData();
                // Result code -1 is Activity.RESULT_OK; a cancelled capture, or a result with no
                // intent or no location extra, changes nothing.
                if (result.getResultCode() != -1 || data == null || data.getStringExtra("location") == null) {
                    return;
                }
                Uri location = Uri.parse(data.getStringExtra("location"));
                // The view model keeps a File made from the URI's path, while the preview loads
                // the URI itself.
                File photo = new File(location.getPath());
                String type = data.getStringExtra("filename");
                ImageView preview;
                if ("KTP".equals(type)) {
                    fragment.getViewModel().ktpPhoto = photo;
                    preview = fragment.previewKtp;
                } else if ("Selfie".equals(type)) {
                    fragment.getViewModel().selfiePhoto = photo;
                    preview = fragment.previewSelfie;
                } else if ("Dokumen".equals(type)) {
                    fragment.getViewModel().documentPhoto = photo;
                    preview = fragment.previewDokumen;
                } else {
                    // An unrecognised filename drops the photo, so none of the three stored photos
                    // is overwritten.
                    return;
                }
                // The preview view can be null, for example while the screen's view is not
                // created; the file is stored either way.
                if (preview != null) {
                    preview.setImageURI(location);
                }
                return;
            }
            case 6: {
                // WebViewFeaturesFragment: the files picked for the page's file input.
                WebViewFeaturesFragment fragment = (WebViewFeaturesFragment) this.target;
                ValueCallback callback = fragment.filePathCallback;
                if (callback != null) {
                    // parseResult turns the result code and intent into the array of URIs, or null
                    // when nothing was chosen, which tells the page the pick has ended.
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                }
                // Cleared so that a later result cannot answer the same callback a second time.
                fragment.filePathCallback = null;
                return;
            }
            default: {
                // 7, WebViewHomeFragment: the files picked for the page's file input.
                WebViewHomeFragment fragment = (WebViewHomeFragment) this.target;
                ValueCallback callback = fragment.filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                }
                // As in case 6, the callback is answered once and then dropped.
                fragment.filePathCallback = null;
            }
        }
    }
}
