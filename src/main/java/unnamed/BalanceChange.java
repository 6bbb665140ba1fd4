package unnamed;

/**
 * A confirmed transfer as TransferSesamaFragment.animateBalance reads it: the amount that leaves
 * the balance (the transfer request the confirmation hands on carries it).
 */
public class BalanceChange {
    public String amount;

    public BalanceChange(String amount) {
        this.amount = amount;
    }
}
