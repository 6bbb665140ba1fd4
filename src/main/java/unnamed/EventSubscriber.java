package unnamed;

/** One who subscribes to an event source (SubscribeSource) to hear its events. */
public interface EventSubscriber {
}
