package unnamed;

/** A capture request in flight: its id and the deferrer that answers it. */
public final class CaptureRequestState {
    public final int requestId;
    public final ImageDeferrer deferrer;

    public CaptureRequestState(int requestId, ImageDeferrer deferrer) {
        this.requestId = requestId;
        this.deferrer = deferrer;
    }
}
