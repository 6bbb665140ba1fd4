package unnamed;

/**
 * Back handling before API 34, with the plain back-invoked callback.
 */
public final class BackHandlerLegacy implements BackHandler {
}
