package unnamed;

/**
 * An object that can be closed.
 */
public interface Closeable2 {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    void close();
}
