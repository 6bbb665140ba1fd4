package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's view model, shared by its tabs: balance, banners, products, information and
 * transfer options, the tab lists and their selection, and the id of an info to open.
 */
public final class DataSource extends ViewModel {
    public final LiveEvent<Object> balance = new LiveEvent<>();
    public final LiveEvent<Object> balanceSource = this.balance;
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    public final LiveEvent<Boolean> refreshing = new LiveEvent<>();
    public final LiveEvent<Object> banners = new LiveEvent<>();
    public final LiveEvent<Object> products = new LiveEvent<>();
    public final LiveEvent<Object> transfers = new LiveEvent<>();
    public final LiveEvent<Object> transferList = this.transfers;
    public final LiveEvent<Object> liveData = new LiveEvent<>();
    public final LiveEvent<Integer> idSource = new LiveEvent<>();
    public final LiveEvent<Integer> selectedBannerId = this.idSource;
    public final LiveEvent<Object> primaryData = new LiveEvent<>();
    /** The transfer options, as the transfer sheet's list reads them. */
    public final LiveEvent<Object> secondaryData = this.transfers;
    public final LiveEvent<Object> selectedData = new LiveEvent<>();
    public final LiveEvent<Object> additionalData = new LiveEvent<>();
    /** An activity a tab asks the main screen to start. */
    public final LiveEvent<Intent> launchRequest = new LiveEvent<>();
    public List tabs = new ArrayList();
    public List historyTabs = new ArrayList();
    public List downlineTabs = new ArrayList();
    public int currentTab;
    public int selectedTab;
    public int selectedIndex;
    public int historyTabIndex;
    public int downlineTabIndex;
    public int tabIndex;
    public int pendingTab;
    public Integer pageId;

    /** Asks the main screen to start the activity of intent. */
    public final void launch(Intent intent) {
        this.launchRequest.setValue(intent);
    }

    public final void f(Intent intent) {
        this.launch(intent);
    }

    /** Replaces the information list (the primary list of the information tab). */
    public final void setInformation(ArrayList information) {
        this.primaryData.setValue(information);
    }

    /** The session the main tabs load with; the home screens bind it before their views exist. */
    public AccountRepository session;

    public final void bind(AccountRepository session) {
        this.session = session;
        // The home's banners and product groups load once (loadCategories), on the first bind.
        if (this.selectedData.getValue() == null && !this.loadingCategories) {
            this.loadingCategories = true;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpdateCoroutineKt.loadCategories(session, this, continuation));
        }
    }

    private boolean loadingCategories;

    /** Set when the information list has a next page. */
    public final LiveEvent<Boolean> hasNextPage = new LiveEvent<>();

    /** Reloads the home's banners and product groups (loadCategories) on a pull to refresh. */
    public final void sync(AccountRepository session) {
        this.session = session;
        this.loadingCategories = true;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateCoroutineKt.loadCategories(session, this, continuation));
    }

    /**
     * Loads a page of the news list (`GET api/info?page`, the first page when page is null) into
     * the information list: ApiCallCoroutine's loadInfoList, launched in this view model's scope.
     */
    public final void loadInformation(AccountRepository session, Integer page) {
        this.pageId = page == null ? 1 : page;
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> ApiCallCoroutineKt.loadInfoList(session, this, continuation));
    }

    /** The home screen's prepaid and postpaid categories, as loadCategories stores them. */
    public final LiveEvent<Object> prabayarCategoryList = new LiveEvent<>();
    public final LiveEvent<Object> pascabayarCategoryList = new LiveEvent<>();

    public final void prabayarCategories(List categories) {
        this.prabayarCategoryList.setValue(categories);
    }

    public final void pascabayarCategories(List categories) {
        this.pascabayarCategoryList.setValue(categories);
        // The home's product groups, prepaid first: the native home lists them (selectedData), the
        // web home keeps them for its links and the main screen's loading ends (balance).
        ArrayList groups = new ArrayList();
        groups.add(group(this.prabayarCategoryList.getValue(), "Prabayar", id.lanmerio.whitelabel.R.id.purchasePrabayarFragment));
        groups.add(group(categories, "Pascabayar", id.lanmerio.whitelabel.R.id.purchasePascabayarFragment));
        this.loadingCategories = false;
        this.selectedData.setValue(groups);
        this.balance.setValue(groups);
    }

    private static id.lanmerio.whitelabel.model.HomeProductGroup group(Object categories, String category, int page) {
        return new id.lanmerio.whitelabel.model.HomeProductGroup(
                categories == null ? new ArrayList() : new ArrayList((List) categories), category, page);
    }

    // An information item picked in the list (liveData) opens as the main screen opens an id.
    {
        this.idSource.addSource(this.liveData, id -> {
            if (id instanceof Number) {
                this.idSource.setValue(((Number) id).intValue());
            }
        });
    }
}
