package unnamed;

/** The result a Cancellable gives back; ValueHolder holds one. */
public interface Payload {
}
