package unnamed;

/**
 * Keeps the context a request handler works in and whether it logs for debugging.
 */
public class BaseRequestHandler {
    public final HandlerContext context;
    public final boolean debugLog;

    public BaseRequestHandler(HandlerContext context, boolean debugLog) {
        this.context = context;
        this.debugLog = debugLog;
    }
}
