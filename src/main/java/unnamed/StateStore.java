package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A store of named states, made empty by create(). */
public final class StateStore {
    public final ConcurrentHashMap<Object, Object> states = new ConcurrentHashMap<>();

    public static StateStore create() {
        return new StateStore();
    }
}
