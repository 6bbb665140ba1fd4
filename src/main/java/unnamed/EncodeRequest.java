package unnamed;

import androidx.camera.core.processing.Packet;

/** A captured image packet with the JPEG quality to encode it at. */
public final class EncodeRequest {
    public final Packet packet;
    public final int jpegQuality;

    public EncodeRequest(Packet packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
