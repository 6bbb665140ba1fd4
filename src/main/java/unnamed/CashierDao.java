package unnamed;

/** Data access of the cashier tables (items, expenses, transactions, lines) in LanmerioDatabase; built by DaoProvider for the database it serves. */
public class CashierDao {
    public final Object database;

    public CashierDao(Object database) {
        this.database = database;
    }
}
