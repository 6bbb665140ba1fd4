package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding of the camera screen (activity_camera): preview, title texts, animation and the
 * close, capture, switch-camera and gallery buttons (CameraActivity makes them close, toggle the
 * torch, take the photo and switch the lens).
 */
public abstract class CameraBinding extends ViewDataBinding {
    public final ImageView captureButton;
    public final ImageView closeButton;
    public final ImageView galleryButton;
    public final ImageView switchCameraButton;
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView lottieView;
    public final TextView subtitleText;
    public final TextView titleText;
    public final PreviewView previewContainer;
    public long dirtyFlags;

    public CameraBinding(View root, ImageView captureButton, ImageView closeButton, ImageView galleryButton,
            ImageView switchCameraButton, ConstraintLayout rootLayout, LottieAnimationView lottieView,
            TextView subtitleText, TextView titleText, PreviewView previewContainer) {
        super((Object) null, root, 0);
        this.captureButton = captureButton;
        this.closeButton = closeButton;
        this.galleryButton = galleryButton;
        this.switchCameraButton = switchCameraButton;
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.previewContainer = previewContainer;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /**
     * The torch button, whose icon the torch toggle sets: the view bound as captureButton, which
     * CameraActivity makes the toggle. The capture progress, which the mapper's slots leave out.
     */
    public final ImageView flashButton = this.getRoot().findViewById(R.id.capture_button);
    public final android.widget.ProgressBar loadingView = this.getRoot().findViewById(R.id.loading_view);
}
