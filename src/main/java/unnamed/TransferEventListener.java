package unnamed;

/**
 * The listener of a transfer confirmation dialog (PurchaseDialog.context): gets the confirmed
 * transfer and sends it.
 */
public interface TransferEventListener {
    void showKeyboard(TransferEvent event);
}
