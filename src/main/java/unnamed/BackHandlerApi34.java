package unnamed;

/**
 * Back handling from API 34, with predictive back animation callbacks.
 */
public final class BackHandlerApi34 implements BackHandler {
}
