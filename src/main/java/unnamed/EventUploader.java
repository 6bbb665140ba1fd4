package unnamed;

/**
 * The transport's uploader: the store its events come from and the store of its health metrics.
 */
public class EventUploader {
    public LocalEventStore eventStore;
    public LocalEventStore metricsStore;
}
