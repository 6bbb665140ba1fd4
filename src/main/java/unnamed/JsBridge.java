package unnamed;

/**
 * The object the web home page sees as window.Interface. The page calls nothing on it that the
 * app handles; links to the app's screens go through the web client instead.
 */
public final class JsBridge {
}
