package unnamed;

/** Receives the result of an activity launched for a result. */
public interface ActivityResultListener {
    void deliverActivityResult(Object result);
}
