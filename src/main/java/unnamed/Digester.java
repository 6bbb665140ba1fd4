package unnamed;

/** Creates a fresh object for a pool each time one is needed, e.g. a message digest holder. */
public interface Digester {
    Object createDigest();
}
