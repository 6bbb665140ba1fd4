package unnamed;

import android.view.View;

import java.util.List;

/**
 * Row click of a MultiTypeAdapter list; the case is the row kind (0 payment banks, 1 transfer
 * banks, 3 contact centers, 4 transfer options, 5 information, 6 nominals, 7 operators,
 * 8 postpaid products, 9 and 10 verification methods). The row's item goes to the adapter's
 * callback: the delegate when the adapter keeps its rows in data, else data when the rows live in
 * the delegate's ItemListHolder. Nominal rows hand on their text, transfer options (the voucher
 * sheet's ways) their name.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int caseIndex;

    public PositionClickListener(MultiTypeAdapter adapter, int position, int caseIndex) {
        this.adapter = adapter;
        this.position = position;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter adapter = this.adapter;
        Object item;
        Object callback;
        if (this.caseIndex == 6) {
            item = ((CharSequence[]) adapter.data)[this.position].toString();
            callback = adapter.delegate;
        } else if (this.caseIndex == 4) {
            item = ((id.lanmerio.whitelabel.model.Transfer) ((List) adapter.data).get(this.position)).getName();
            callback = adapter.delegate;
        } else if (adapter.delegate instanceof ItemListHolder) {
            item = ((ItemListHolder) adapter.delegate).items.get(this.position);
            callback = adapter.data;
        } else {
            item = ((List) adapter.data).get(this.position);
            callback = adapter.delegate;
        }
        if (callback != null) {
            ((Binder2) callback).invoke(item);
        }
    }
}
