package unnamed;

/** Work that tells whether it is done and gives its result (ValueHolder is one). */
public interface Cancellable {
    boolean isDone();

    Payload getResult();
}
