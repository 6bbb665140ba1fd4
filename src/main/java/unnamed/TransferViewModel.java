package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The transfer screen's view model: its page and tab, the history filter and search, the member
 * (app) and bank (send money) transfer histories, and a transfer's status or error.
 */
public final class TransferViewModel extends ViewModel {
    public Integer page;
    public int selectedTab;
    public String filter = "";
    public String searchQuery;
    public ViewModel session;
    public final LiveEvent<Object> appHistory = new LiveEvent<>();
    public final LiveEvent<Object> items = this.appHistory;
    public final LiveEvent<Object> sendMoneyHistory = new LiveEvent<>();
    public final LiveEvent<Object> history = this.sendMoneyHistory;
    public final LiveEvent<Object> historyItems = new LiveEvent<>();
    public final LiveEvent<Object> historyState = new LiveEvent<>();
    public final LiveEvent<Object> transferStatus = new LiveEvent<>();
    public final LiveEvent<Object> transferError = new LiveEvent<>();

    public final void setAppItems(ArrayList<Object> items) {
        this.appHistory.setValue(items);
    }

    public final void setSendMoneyItems(ArrayList<Object> items) {
        this.sendMoneyHistory.setValue(items);
    }
}
