package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reseller network's view model: the downline list and its count, and the commission and
 * withdrawal lists with their loading and has-more flags.
 */
public final class ReferralViewModel extends ViewModel {
    public Number count;
    public final LiveEvent<Object> downlineList = new LiveEvent<>();
    public final LiveEvent<ArrayList<Object>> komisiList = new LiveEvent<>(new ArrayList<>());
    public final LiveEvent<Boolean> komisiLoading = new LiveEvent<>(false);
    public final LiveEvent<Boolean> komisiHasMore = new LiveEvent<>(false);
    public final LiveEvent<ArrayList<Object>> withdrawalList = new LiveEvent<>(new ArrayList<>());
    public final LiveEvent<Boolean> withdrawalLoading = new LiveEvent<>(false);
    public final LiveEvent<Boolean> withdrawalHasMore = new LiveEvent<>(false);

    /** Appends a page of commissions. */
    public final void addKomisi(List items) {
        ArrayList<Object> list = new ArrayList<>(this.komisiList.getValue());
        list.addAll(items);
        this.komisiList.setValue(list);
    }

    /** Appends a page of withdrawals. */
    public final void addWithdrawals(List items) {
        ArrayList<Object> list = new ArrayList<>(this.withdrawalList.getValue());
        list.addAll(items);
        this.withdrawalList.setValue(list);
    }

    /** The pages of commissions and of withdrawals loaded so far (DownlineRequest). */
    public int komisiPages;
    public int withdrawalPages;
}
