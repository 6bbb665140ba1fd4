package unnamed;

import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.ResponseFactoryDeposit;
import id.lanmerio.whitelabel.modelnetwork.DataHistoryDeposit;

import java.util.ArrayList;

/** Static helpers: an owner's component as an entry point, and a deposit's detail rows. */
public final class DepositMapper {
    private DepositMapper() {
    }

    /** The component of owner (a ComponentHolder), as the entry point type asked for. */
    public static <T> T getEntryPoint(Class<T> entryPoint, Object owner) {
        return entryPoint.cast(((ComponentHolder) owner).getComponent());
    }

    /** The rows the deposit detail list shows for one deposit of the history. */
    public static ResponseFactoryDeposit fromHistory(DataHistoryDeposit history) {
        ArrayList<Detail> rows = new ArrayList<>();
        rows.add(new Detail("ID Transaksi", "#" + history.getId(), null, Boolean.TRUE));
        rows.add(new Detail("", history.getCreated_at(), null, Boolean.TRUE));
        rows.add(new Detail("Metode", history.getPayment() != null ? history.getPayment().getPayment_name() : null,
                null, Boolean.TRUE));
        rows.add(new Detail("No. Pembayaran", history.getPayment_number(), Boolean.TRUE, Boolean.TRUE));
        Number nominal = history.getNominal_transfer();
        // Rupiah with dots between thousands, as the other detail lists show amounts: "Rp 1.234.567".
        String amount = nominal != null ? "Rp " + String.format("%,d", nominal.longValue()).replace(",", ".") : null;
        rows.add(new Detail("Nominal", amount, null, Boolean.TRUE));
        rows.add(new Detail("Status", history.getStatus(), null, Boolean.TRUE));
        return new ResponseFactoryDeposit(rows);
    }
}
