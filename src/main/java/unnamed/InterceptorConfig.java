package unnamed;

/** The settings a web page interceptor is made with (its option flags). */
public final class InterceptorConfig {
    public final int flags;

    public InterceptorConfig(int flags) {
        this.flags = flags;
    }
}
