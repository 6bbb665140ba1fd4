package unnamed;

/** A resource the holder closes when its work completes. */
public interface ResourceHolder {
    void close() throws Exception;
}
