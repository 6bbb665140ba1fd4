package unnamed;

/**
 * Told when a camera image source has a new image to take.
 */
public interface ImageAvailableListener {
    void onImageProxy(ImageSource image);
}
