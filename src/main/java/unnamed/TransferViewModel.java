package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The transfer screen's view model: its page and tab, the history filter and search, the member
 * (app) and bank (send money) transfer histories with their page, loading and has-more flags, the
 * send-money banks (CpTransferSelector's view model too), and a transfer's status or error.
 */
public final class TransferViewModel extends ViewModel {
    public Integer page;
    public int selectedTab;
    public String filter = "";
    public String searchQuery;
    public AccountRepository session;
    public final LiveEvent<Object> appHistory = new LiveEvent<>();
    public final LiveEvent<Object> items = this.appHistory;
    public final LiveEvent<Object> sendMoneyHistory = new LiveEvent<>();
    public final LiveEvent<Object> history = this.sendMoneyHistory;
    public final LiveEvent<Object> historyItems = new LiveEvent<>();
    public final LiveEvent<Object> historyState = new LiveEvent<>();
    public final LiveEvent<Object> transferStatus = new LiveEvent<>();
    public final LiveEvent<Object> transferError = new LiveEvent<>();
    public final LiveEvent<Boolean> loading = new LiveEvent<>(false);
    public final LiveEvent<Boolean> hasMore = new LiveEvent<>(false);
    public final LiveEvent<Object> bankList = new LiveEvent<>();
    /** The send-money banks as CpTransferSelector's sheet observes them (the same event as bankList). */
    public final LiveEvent<Object> transferResult = this.bankList;
    /** The history page being loaded (1 first). */
    public int historyPage = 1;

    public final void setAppItems(ArrayList<Object> items) {
        this.appHistory.setValue(items);
    }

    public final void setSendMoneyItems(ArrayList<Object> items) {
        this.sendMoneyHistory.setValue(items);
    }

    /** Loads a page (null: the first) of the member transfer history for session. */
    public final void loadApp(AccountRepository session, Integer page) {
        this.historyPage = page == null ? 1 : page;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TransferListLoader(this, session).loadSesamaHistory(continuation));
    }

    /** Loads a page (null: the first) of the bank (send money) transfer history for session. */
    public final void loadSendMoney(AccountRepository session, Integer page) {
        this.historyPage = page == null ? 1 : page;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TransferListLoader(this, session).loadBankHistory(continuation));
    }

    /** Appends a page of member transfers to the member history. */
    public final void addSesamaHistory(List items) {
        this.appHistory.setValue(appended(this.appHistory.getValue(), items));
    }

    /** Appends a page of bank transfers to the send-money history. */
    public final void addBankHistory(List items) {
        this.sendMoneyHistory.setValue(appended(this.sendMoneyHistory.getValue(), items));
    }

    private static ArrayList<Object> appended(Object current, List items) {
        ArrayList<Object> list = current instanceof List ? new ArrayList<>((List) current) : new ArrayList<>();
        list.addAll(items);
        return list;
    }
}
