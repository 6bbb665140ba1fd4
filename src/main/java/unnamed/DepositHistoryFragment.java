package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * One page of the history screen; its "type" argument is the tab's key: "Prabayar" and
 * "Pascabayar" list the purchases, "Top Up" the deposits. The list is the one the shared history
 * view model holds for that tab, shown as history rows; the first page is fetched when the view
 * is created. A tapped purchase opens its detail; a tapped deposit opens its payment link or its
 * detail (linkLauncher), and when that screen returns, the deposits are fetched again.
 */
public final class DepositHistoryFragment extends FragmentRef implements ActivityResultCallback<ActivityResult> {
    public String type;
    public HistoryStore adapter;
    public final Lazy linkLauncher = LazyKt.lazyOf(registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this));

    public final TransactionHistoryViewModel getHistoryViewModel() {
        return new ViewModelProvider(requireActivity()).get(TransactionHistoryViewModel.class);
    }

    public final AccountRepository getClient() {
        return getAccountRepository();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        this.type = arguments != null ? arguments.getString("type") : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_history_page, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TransactionHistoryViewModel viewModel = getHistoryViewModel();
        // Rows are History items built by HistoryMapper: kind 0 prabayar, 3 pascabayar, 2 deposits.
        boolean purchases = "Prabayar".equals(this.type) || "Pascabayar".equals(this.type);
        this.adapter = new HistoryStore(requireContext(), purchases ? (Function1<Object, Object>) position -> openDetail(viewModel, (Integer) position)
                : new ActionDispatcher(20, viewModel, this), 1);
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(this.adapter);
        if ("Prabayar".equals(this.type)) {
            viewModel.getPrabayarList().observe(getViewLifecycleOwner(), new ObserverHolder(new HistoryMapper(this.adapter, 0), 1));
        } else if ("Pascabayar".equals(this.type)) {
            viewModel.getPascabayarList().observe(getViewLifecycleOwner(), new ObserverHolder(new HistoryMapper(this.adapter, 3), 1));
        } else {
            viewModel.getDepositList().observe(getViewLifecycleOwner(), new ObserverHolder(new HistoryMapper(this.adapter, 2), 1));
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TabLoadTask(this, null, 2));
        // The list pages on when its end is reached and the last page fetched has a next one.
        ((RecyclerView) view.findViewById(R.id.recyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                if (!list.canScrollVertically(1)) {
                    nextPage(viewModel);
                }
            }
        });
    }

    /** Fetches the page after the last one of this tab's list, when the server named one. */
    private void nextPage(TransactionHistoryViewModel viewModel) {
        boolean prabayar = "Prabayar".equals(this.type), pascabayar = "Pascabayar".equals(this.type);
        LiveEvent<Boolean> hasMore = prabayar ? viewModel.getPrabayarHasMore() : pascabayar ? viewModel.getPascabayarHasMore() : viewModel.getDepositHasMore();
        Integer page = prabayar ? viewModel.getPrabayarPage() : pascabayar ? viewModel.getPascabayarPage() : viewModel.getDepositPage();
        if (!Boolean.TRUE.equals(hasMore.getValue()) || page == null) {
            return;
        }
        int next = page + 1;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> prabayar ? viewModel.fetchPrabayar(getClient(), next, (kotlin.coroutines.Continuation) continuation)
                        : pascabayar ? viewModel.fetchPascabayar(getClient(), next, (kotlin.coroutines.Continuation) continuation)
                        : viewModel.fetchDeposit(getClient(), next, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Opens the purchase at this position of the tab's list on its detail page, as PurchaseActivity
     * and DetailPurchaseFragment read it: the tab's key as category_name, the row's JSON as customer.
     */
    private Object openDetail(TransactionHistoryViewModel viewModel, int position) {
        java.util.ArrayList<Object> rows = "Prabayar".equals(this.type) ? viewModel.getPrabayarList().getValue() : viewModel.getPascabayarList().getValue();
        Intent intent = new Intent(requireContext(), PurchaseActivity.class);
        intent.putExtra("page", R.id.page_0061);
        intent.putExtra("category_name", this.type);
        intent.putExtra("customer", new Gson().toJson(rows.get(position)));
        intent.putExtra("token", getClient().token);
        intent.putExtra("userInfoString", getClient().userInfoString);
        startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new TabLoadTask(this, null, 2));
    }
}
