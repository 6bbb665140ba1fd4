package unnamed;

/**
 * The request interceptor a web page screen keeps for its WebView, made once per screen with its
 * settings.
 */
public final class WebInterceptor {
    public final InterceptorConfig config;

    public WebInterceptor(InterceptorConfig config) {
        this.config = config;
    }
}
