package unnamed;

/** A confirmed transfer as the transfer confirmation hands it to its listener (TransferData). */
public interface TransferEvent {
}
