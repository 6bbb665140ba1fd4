package unnamed;

/** The side a result comes back from, as ResultCallback.onResult names it (no member is read). */
public final class ResultSource {
}
