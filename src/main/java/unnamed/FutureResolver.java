package unnamed;

/**
 * Starts the work whose result a FutureOwner will deliver, and returns a tag naming that work
 * (CallbackToFutureAdapter's resolver).
 */
public interface FutureResolver {
    Object attachCompleter(FutureOwner completer) throws Exception;
}
