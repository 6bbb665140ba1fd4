package unnamed;

/**
 * Provides state: its frame (a StateStore), a value looked up by key and a combined source; and
 * hears state changes and errors by code.
 */
public interface StateProvider {
    void onStateChanged(int state);

    void onError(int errorCode);

    StateStore getFrame();

    Object resolve(LookupKey key);

    Object provide();
}
