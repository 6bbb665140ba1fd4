package unnamed;

/**
 * Told which dialog was just closed, to act on it afterwards.
 */
public interface DialogBinder {
    void attach(Object dialogHandle);
}
