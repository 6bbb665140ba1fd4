package unnamed;

/** The observer of a lifecycle-bound scope and the last state it was handed. */
public final class StateHolder {
    public StateObserver observer;
    public StateValue state;
}
