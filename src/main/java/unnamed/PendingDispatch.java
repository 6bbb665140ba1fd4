package unnamed;

/**
 * A dispatch waiting to be handed to its target.
 */
public class PendingDispatch implements Dispatchable {
}
