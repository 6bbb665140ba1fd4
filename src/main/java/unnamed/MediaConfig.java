package unnamed;

/** Configuration handed to a MediaHelper built for kind 1; the helper keeps none of it. */
public final class MediaConfig {
}
