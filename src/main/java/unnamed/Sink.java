package unnamed;

/** Receives the profile installer's diagnostics and its result codes. */
public interface Sink {
    void logCompressedProfile();

    void logResult(int code, Object data);
}
