package unnamed;

/**
 * The requests still in flight, by key, so a second request for the same key can join the first;
 * a finished request removes its key while holding the tracker's monitor.
 */
public class RequestTracker implements Dispatchable {
    public final Object pendingRequests = new androidx.collection.ArrayMap(0);
}
