package unnamed;

/**
 * Receives what a dispatcher hands on.
 */
public interface DispatchTarget {
    void dispatch(Dispatchable dispatchable);
}
