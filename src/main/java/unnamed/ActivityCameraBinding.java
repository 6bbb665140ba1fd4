package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import id.lanmerio.whitelabel.R;

/**
 * Generated-style binding of activity_camera (CameraActivity): the camera preview, the animation,
 * title and subtitle, the buttons and the capture progress; the layout binds no expressions.
 */
public final class ActivityCameraBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.status_bar, 1);
        viewsWithIds.put(R.id.preview_container, 2);
        viewsWithIds.put(R.id.lottie_view, 3);
        viewsWithIds.put(R.id.subtitle_text, 4);
        viewsWithIds.put(R.id.title_text, 5);
        viewsWithIds.put(R.id.flash_button, 6);
        viewsWithIds.put(R.id.gallery_button, 7);
        viewsWithIds.put(R.id.capture_button, 8);
        viewsWithIds.put(R.id.close_button, 9);
    }

    public final ImageView captureButton;
    public final ImageView closeButton;
    public final ImageView flashButton;
    public final ImageView galleryButton;
    public final ImageView switchCameraButton;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final PreviewView viewFinder;
    public final ProgressBar loadingView;
    public long dirtyFlags;

    public ActivityCameraBinding(View root, ImageView captureButton, ImageView closeButton, ImageView flashButton,
            ImageView galleryButton, ConstraintLayout rootLayout, LottieAnimationView lottieView, TextView titleText,
            TextView subtitleText, PreviewView viewFinder) {
        super((Object) null, root, 0);
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.flashButton = flashButton;
        this.galleryButton = galleryButton;
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewFinder = viewFinder;
        this.switchCameraButton = root.findViewById(R.id.switch_camera_button);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
