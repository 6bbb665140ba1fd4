package unnamed;

import androidx.camera.core.ImageProxy;

/** A captured image together with the output settings of the request that took it. */
public final class ImageInfoPair {
    public final ImageProxy image;
    public final OutputSettings settings;

    public ImageInfoPair(ImageProxy image, OutputSettings settings) {
        this.image = image;
        this.settings = settings;
    }
}
