package unnamed;

/**
 * Something a subscriber can subscribe to (the Firebase event source the dispatcher forwards to).
 */
public interface SubscribeSource {
    void subscribe(EventSubscriber subscriber);
}
