package unnamed;

/**
 * Opens a capture session once the surfaces it needs are ready.
 */
public class SessionOpener {
}
