package unnamed;

/**
 * Holds a capture request's responder until the image or its failure arrives: release ends it,
 * errorSink hears the failure and pool takes back a responder that still has retries.
 */
public final class ImageDeferrer {
    public final ImageResponder responder;
    public final ImageResponder.ErrorSink errorSink;
    public final Pool pool;
    public boolean closed;

    public ImageDeferrer(ImageResponder responder, ImageResponder.ErrorSink errorSink, Pool pool) {
        this.responder = responder;
        this.errorSink = errorSink;
        this.pool = pool;
    }

    public final void release() {
        this.closed = true;
    }

    /** Where responders with retries left go back to be tried again. */
    public interface Pool {
        void recycle(ImageResponder responder);
    }
}
