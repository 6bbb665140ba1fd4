package unnamed;

/**
 * How back navigation is handled on this platform level (BackHandlerHolder picks one).
 */
public interface BackHandler {
}
