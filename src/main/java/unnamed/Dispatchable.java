package unnamed;

/**
 * What a dispatcher can hand to a DispatchTarget.
 */
public interface Dispatchable {
}
