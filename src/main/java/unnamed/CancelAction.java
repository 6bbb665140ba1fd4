package unnamed;

/**
 * Work that can be called off; the cancellation listener hands a cancelled signal on to it.
 */
public interface CancelAction {
    void cancel();
}
