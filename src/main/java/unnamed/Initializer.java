package unnamed;

/** Starts a loading job that reports its outcome through the given factory's callbacks. */
public interface Initializer {
    void initialize(ApiFailureFactory failureFactory);
}
