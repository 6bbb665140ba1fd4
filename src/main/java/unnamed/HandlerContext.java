package unnamed;

/**
 * What a request handler works in.
 */
public interface HandlerContext {
}
