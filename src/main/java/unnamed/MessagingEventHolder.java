package unnamed;

/** Holds the messaging client event that MessagingClientEventEncoder writes as its field 1. */
public final class MessagingEventHolder {
    public final Object event;

    public MessagingEventHolder(Object event) {
        this.event = event;
    }
}
