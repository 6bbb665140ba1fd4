package unnamed;

import com.google.firebase.encoders.DataEncoder;

/** The event upload backend: the JSON encoder its log batches are written with. */
public final class TransportBackend {
    public final DataEncoder encoder;

    public TransportBackend(DataEncoder encoder) {
        this.encoder = encoder;
    }
}
