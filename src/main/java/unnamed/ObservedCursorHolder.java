package unnamed;

/**
 * The cursor holder a CursorChangeObserver watches.
 */
public class ObservedCursorHolder extends CursorHolder {
}
