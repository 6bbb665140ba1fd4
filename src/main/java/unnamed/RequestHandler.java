package unnamed;

/**
 * Handles requests (DefaultRequestHandler).
 */
public interface RequestHandler {
}
