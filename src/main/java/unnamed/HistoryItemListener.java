package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.History;
import id.lanmerio.whitelabel.view.transfer.TransferHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tapped row of TransferHistoryFragment's list opens its transfer detail: 0 an in-app transfer
 * ("app"), 1 a bank transfer ("sendmoney"). The arguments are those of TransferDetailFragmentArgs:
 * typeTransfer and idTransfer (TransferDetailFragment's transferId and transferCode); the detail is
 * destination 2131361938 (action_or_destination_0092).
 */
public final class HistoryItemListener implements Function1<Object, Object> {
    public final TransferHistoryFragment target;
    public final int caseIndex;

    public HistoryItemListener(TransferHistoryFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object item) {
        // The list hands the tapped row's position.
        History history = (History) this.target.adapter.histories.get((Integer) item);
        Bundle args = new Bundle();
        args.putString("typeTransfer", this.caseIndex == 0 ? "app" : "sendmoney");
        // The row shows the id as "#<id>".
        args.putString("idTransfer", history.getId().replace("#", ""));
        NavHostFragment.findNavController(this.target).navigate(R.id.action_or_destination_0092, args);
        return Unit.INSTANCE;
    }
}
