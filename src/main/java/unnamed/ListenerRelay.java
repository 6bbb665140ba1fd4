package unnamed;

/** Passes a value on to the listener it stands for. */
public interface ListenerRelay {
    void relay(Object value);
}
