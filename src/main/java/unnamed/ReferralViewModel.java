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

    /** Replaces the downline list; with append the rows are added after the current ones. */
    public final void resetFirstTab(ArrayList items, boolean append) {
        ArrayList<Object> list = new ArrayList<>();
        if (append && this.downlineList.getValue() instanceof List) {
            list.addAll((List) this.downlineList.getValue());
        }
        list.addAll(items);
        this.downlineList.setValue(list);
        this.count = list.size();
    }

    public final void resetSecondTab(ArrayList items) {
        this.komisiList.setValue(new ArrayList<>(items));
        this.komisiHasMore.setValue(false);
    }

    public final void resetThirdTab(ArrayList items) {
        this.withdrawalList.setValue(new ArrayList<>(items));
        this.withdrawalHasMore.setValue(false);
    }

    /** The customer's downlines, `GET api/referral/downline?page` (first page when page is null). */
    public final void loadFirstTab(AccountRepository session, Integer page) {
        loadReferral(session, "downline", page, this.isLoadingDownline, null, 0);
    }

    /** The commissions, `GET api/referral/komisi?page`. */
    public final void loadSecondTab(AccountRepository session, Integer page) {
        loadReferral(session, "komisi", page, this.komisiLoading, this.komisiHasMore, 1);
    }

    /** The withdrawals, `GET api/referral/withdrawal?page`. */
    public final void loadThirdTab(AccountRepository session, Integer page) {
        loadReferral(session, "withdrawal", page, this.withdrawalLoading, this.withdrawalHasMore, 2);
    }

    /** One page of a referral list: its "data" rows are appended, "next_page_url" tells if more follow. */
    private void loadReferral(AccountRepository session, String referral, Integer page, LiveEvent<Boolean> loading,
            LiveEvent<Boolean> hasMore, int tab) {
        if (loading != null) {
            loading.setValue(true);
        }
        ApiService api = ApiClientFactory.create(session.baseUrl, session.token, true, ApiService.class);
        api.getReferral(referral, page == null ? 1 : page).enqueue(new retrofit2.Callback<com.google.gson.JsonObject>() {
            @Override
            public void onResponse(retrofit2.Call<com.google.gson.JsonObject> call, retrofit2.Response<com.google.gson.JsonObject> response) {
                if (loading != null) {
                    loading.setValue(false);
                }
                com.google.gson.JsonObject body = response.body();
                if (body == null || body.get("data") == null || !body.get("data").isJsonArray()) {
                    session.reportError(ErrorFactory.create("GET:/referral/" + referral, response.message()));
                    return;
                }
                ArrayList rows = new ArrayList();
                // The downlines as DataDownline (their markup dialog reads them so), the other rows as JSON.
                body.get("data").getAsJsonArray().forEach(row -> rows.add(tab == 0 ? new com.google.gson.Gson().fromJson(row, id.lanmerio.whitelabel.modelnetwork.DataDownline.class) : row));
                if (tab == 0) {
                    resetFirstTab(rows, page != null);
                } else if (tab == 1) {
                    addKomisi(rows);
                } else {
                    addWithdrawals(rows);
                }
                com.google.gson.JsonElement next = body.get("next_page_url");
                if (hasMore != null) {
                    hasMore.setValue(next != null && !next.isJsonNull());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<com.google.gson.JsonObject> call, Throwable t) {
                if (loading != null) {
                    loading.setValue(false);
                }
                session.reportError(ErrorFactory.create("GET:/referral/" + referral, t));
            }
        });
    }

    /** True while the downline list is loading. */
    public final LiveEvent<Boolean> isLoadingDownline = new LiveEvent<>(false);

    /** The downline list under the name the affiliate screen's loading observer reads. */
    public final LiveEvent<Object> items = this.downlineList;
}
