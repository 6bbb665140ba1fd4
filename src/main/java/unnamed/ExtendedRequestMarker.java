package unnamed;

/**
 * Declares no members of its own beyond those of BaseRequestMarker.
 */
public interface ExtendedRequestMarker extends BaseRequestMarker {
}
