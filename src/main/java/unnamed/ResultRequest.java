package unnamed;

/** The request a result answers, as ResultCallback.onResult names it (no member is read). */
public final class ResultRequest {
}
