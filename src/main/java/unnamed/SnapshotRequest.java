package unnamed;

/**
 * A snapshot waiting for the next frame: JPEG quality, rotation and the owner of its future.
 */
public final class SnapshotRequest {
    public final int quality;
    public final int rotation;
    public final FutureOwner owner;

    public SnapshotRequest(int quality, int rotation, FutureOwner owner) {
        this.quality = quality;
        this.rotation = rotation;
        this.owner = owner;
    }
}
