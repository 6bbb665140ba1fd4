package unnamed;

/**
 * A state of a data store's content, as its holder keeps it: the stored data is one such state.
 */
public abstract class StateValue {
}
