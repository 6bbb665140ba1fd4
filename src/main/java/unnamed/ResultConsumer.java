package unnamed;

/**
 * Hears how a pending result ended (its value, then its completion, null when no error), and is
 * given the owner that completes the future it stands for (setFuture returns a tag for it).
 */
public interface ResultConsumer {
    void onSuccess(Object result);

    void onCompletion(Throwable error);

    Object setFuture(FutureOwner future);
}
