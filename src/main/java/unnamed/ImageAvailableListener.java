package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Told when a camera image source has a new image to take.
 */
public interface ImageAvailableListener {
    void onImageProxy(ImageReaderProxy image);
}
