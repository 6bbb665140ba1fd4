package unnamed;

/** The data a result carries, as ResultCallback.onResultWithData names it (no member is read). */
public final class ResultData {
}
