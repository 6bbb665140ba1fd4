package unnamed;

import id.lanmerio.whitelabel.model.Account;

/**
 * Listener of the nested account list inside row position of a grouped account list (case 0): the
 * tapped account goes on to the outer adapter's callback.
 */
public final class ListAccountClickListener implements AccountActionHandler {
    public final int position;
    public final int caseIndex;
    public final MultiTypeAdapter adapter;

    public ListAccountClickListener(int position, int caseIndex, MultiTypeAdapter adapter) {
        this.position = position;
        this.caseIndex = caseIndex;
        this.adapter = adapter;
    }

    @Override
    public final void onAccountClick(Account account) {
        Object callback = this.adapter.delegate;
        if (callback != null) {
            ((Binder2) callback).invoke(account);
        }
    }
}
