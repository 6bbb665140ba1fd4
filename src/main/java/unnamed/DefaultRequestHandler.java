/*
 * A concrete handler that adds nothing to the base class; the constructor only forwards the
 * context and debug flag.
 */
package unnamed;

public class DefaultRequestHandler extends BaseRequestHandler implements RequestHandler {
    public DefaultRequestHandler(HandlerContext context, boolean debugLog) {
        super(context, debugLog);
    }
}
