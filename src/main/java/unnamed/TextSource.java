package unnamed;

/**
 * The second source of the banner adapter (ContentAdapter type 1): the adapter keeps it and calls
 * nothing on it.
 */
public interface TextSource {
}
