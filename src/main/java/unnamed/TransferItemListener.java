package unnamed;

import id.lanmerio.whitelabel.model.Transfer;

/** Hears which transfer was picked in the transfer sheet. */
public interface TransferItemListener {
    void onTransferItemClick(Transfer transfer);
}
