package unnamed;

/** A continuation that tells its state (a SuspendedMarker while suspended) and is resumed with a result. */
public interface ResumableContinuation {
    Object getState();

    void resumeWith(Object result);
}
