package unnamed;

/**
 * Receives the transfer a confirm dialog submits (destination, nominal, PIN, name). The name of
 * the method is the one its implementations use; it starts the transfer request.
 */
public interface TransferEventListener {
    void showKeyboard(TransferData event);
}
