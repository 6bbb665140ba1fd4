package unnamed;

/** Hears the state changes of the holder it is registered with. */
public interface StateObserver {
    void onStateChanged(StateHolder holder);
}
