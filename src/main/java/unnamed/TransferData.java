package unnamed;

/**
 * What a confirmed transfer sends: the destination (account number or member phone), the amount,
 * the PIN and, for a member transfer, the member's name.
 */
public final class TransferData implements TransferEvent {
    public final String destination;
    public final String nominal;
    public final String pin;
    public final String name;

    public TransferData(String destination, String nominal, String pin, String name) {
        this.destination = destination;
        this.nominal = nominal;
        this.pin = pin;
        this.name = name;
    }
}
