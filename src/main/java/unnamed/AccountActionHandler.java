package unnamed;

import id.lanmerio.whitelabel.model.Account;

/**
 * Told which account row of a MultiTypeAdapter account list was tapped.
 */
public interface AccountActionHandler {
    void onAccountClick(Account account);
}
