/*
 * Data binding for the camera screen's layout. The static table maps each view id to its slot, and
 * the constructor passes the found views and the root layout on to CameraBinding. dirtyFlags,
 * guarded by synchronizing on this, is the only state. invalidateAll raises the flag and asks for
 * a rebind, and executeBindings writes no values but lowers it again, so hasPendingBindings is
 * true only between the two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of layout activity_camera. The layout binds no expressions, so a rebind only clears the
 * dirty flags.
 */
public final class ActivityCameraBinding extends CameraBinding {
    /** Index of each bound view in the mapper's slot array; the root (index 0) is found by its tag. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.status_bar, 1);
        viewsWithIds.put(R.id.preview_container, 2);
        viewsWithIds.put(R.id.lottie_view, 3);
        viewsWithIds.put(R.id.title_text, 4);
        viewsWithIds.put(R.id.subtitle_text, 5);
        viewsWithIds.put(R.id.gallery_button, 6);
        viewsWithIds.put(R.id.switch_camera_button, 7);
        viewsWithIds.put(R.id.capture_button, 8);
        viewsWithIds.put(R.id.close_button, 9);
    }

    public ActivityCameraBinding(View root, ImageView captureButton, ImageView closeButton, ImageView galleryButton,
            ImageView switchCameraButton, ConstraintLayout rootLayout, LottieAnimationView lottieView,
            TextView subtitleText, TextView titleText, PreviewView previewContainer) {
        super(root, captureButton, closeButton, galleryButton, switchCameraButton, rootLayout, lottieView,
                subtitleText, titleText, previewContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, since there are no variables to track
            // separately.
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
        // The layout declares no variables, so every id is refused with false, whatever value is
        // passed.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
