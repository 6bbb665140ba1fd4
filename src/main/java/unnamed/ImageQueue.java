package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

/** A queue of camera images: counts each image it is given (under lock), then processes it. */
public abstract class ImageQueue {
    public final Object lock = new Object();
    public int imageCount;

    public abstract void process(ImageReaderProxy image);
}
