package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.component.CpTransferSelector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Observer of the bank list loaded for CpTransferSelector's sheet (case 4): the sheet's list shows
 * the banks, and its search field appears once there is a list to search.
 */
public final class SelectorUpdateAction implements Binder2 {
    public final int caseIndex;
    public final CpTransferSelector selector;

    public SelectorUpdateAction(int caseIndex, CpTransferSelector selector) {
        this.caseIndex = caseIndex;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        TransferListener sheet = this.selector.getCpDfDepositSheet();
        List banks = (List) value;
        if (sheet == null || banks == null) {
            return Unit.INSTANCE;
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) sheet.adapter;
        if (adapter != null) {
            ArrayList rows = (ArrayList) adapter.data;
            int oldSize = rows.size();
            rows.clear();
            adapter.notifyItemsRemoved(0, oldSize);
            rows.addAll(banks);
            adapter.notifyItemsInserted(rows.size());
        }
        if (sheet.inputLayout != null && !banks.isEmpty()) {
            sheet.inputLayout.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
