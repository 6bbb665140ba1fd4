package unnamed;

/** The state of a continuation that has not resumed yet. */
public interface SuspendedMarker {
}
