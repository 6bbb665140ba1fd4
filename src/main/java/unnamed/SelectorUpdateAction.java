package unnamed;

import android.view.View;

import id.lanmerio.whitelabel.component.CpTransferSelector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Observer of the bank list loaded for CpTransferSelector's sheet (case 4), as the operator sheet
 * does it (UiUpdateAction case 5): the list shows the banks, and the search field only for long lists.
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
        // The full list is kept once, for the search field to filter.
        ArrayList allItems = (ArrayList) sheet.allItems;
        if (allItems.isEmpty()) {
            allItems.addAll(banks);
        }
        View searchLayout = sheet.inputLayout;
        if (searchLayout != null) {
            // As in the operator sheet, the search field shows only above 20 entries.
            searchLayout.setVisibility(banks.size() > 20 ? View.VISIBLE : View.GONE);
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) sheet.adapter;
        if (adapter != null) {
            adapter.replaceItems(banks);
        }
        return Unit.INSTANCE;
    }
}
