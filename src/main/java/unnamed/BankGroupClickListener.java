package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Callbacks of the deposit screen's grouped bank list (MultiTypeAdapter id 6). Case 0 is the
 * nested list of one group: the tapped bank goes to the outer adapter's callback. Case 1 observes
 * the view model's bank groups and shows them.
 */
public final class BankGroupClickListener implements Binder2 {
    public final MultiTypeAdapter adapter;
    public final int caseIndex;

    public BankGroupClickListener(MultiTypeAdapter adapter, int caseIndex) {
        this.adapter = adapter;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        MultiTypeAdapter adapter = this.adapter;
        if (this.caseIndex == 0) {
            if (adapter.delegate != null) {
                ((Binder2) adapter.delegate).invoke(value);
            }
            return Unit.INSTANCE;
        }
        ArrayList rows = (ArrayList) adapter.data;
        int oldSize = rows.size();
        rows.clear();
        adapter.notifyItemsRemoved(0, oldSize);
        List groups = (List) value;
        if (groups != null && !groups.isEmpty()) {
            rows.addAll(groups);
            adapter.notifyItemsInserted(rows.size());
        }
        return Unit.INSTANCE;
    }
}
