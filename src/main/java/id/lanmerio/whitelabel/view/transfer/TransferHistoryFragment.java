/*
 * Lists past transfers of one kind, "app" or "sendmoney", named by the required typeTransfer
 * argument. onCreate hands the session to TransferViewModel and clears any search filter. It then
 * builds a HistoryStore adapter, subscribes it to the matching history LiveData, and calls
 * loadTransferHistory to reset and reload that list. onViewCreated attaches the adapter to the
 * RecyclerView and binds historyItems and historyState to the filter card, shimmer and empty
 * state. It also wires the retry button, back button and search field to their listeners.
 */
package id.lanmerio.whitelabel.view.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import unnamed.HistoryMapper;
import unnamed.Logger;
import unnamed.BaseFragment;
import unnamed.LazyDelegate;
import unnamed.DelegatingTextWatcher;
import unnamed.HistoryClickListener;
import unnamed.fa1;
import unnamed.HistoryItemListener;
import unnamed.LoadingTimer;
import unnamed.CardVisibilitySetter;
import unnamed.TransferViewModel;
import unnamed.UiUpdateAction;
import unnamed.ActionDispatcher;
import unnamed.ObserverHolder;
import unnamed.HistoryStore;
import unnamed.ApiConfig;
import unnamed.TransferHistoryViewModelLambda;

public final class TransferHistoryFragment extends BaseFragment {

    public final LazyDelegate viewModel$delegate = new LazyDelegate(
            Reflection.getOrCreateKotlinClass(TransferViewModel.class),
            new TransferHistoryViewModelLambda(this, 0),
            new TransferHistoryViewModelLambda(this, 2),
            new TransferHistoryViewModelLambda(this, 1));
    public final LoadingTimer searchTimer = new LoadingTimer(this, 5);
    public String transferType;
    /**
     * Created in onCreate only for a known transfer type; otherwise it stays null and the
     * RecyclerView gets no adapter.
     */
    public HistoryStore adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        /* recycler view setup */
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // The adapter already exists here because onCreate runs before onViewCreated; it
            // belongs to the fragment, so a recreated view reuses the same adapter.
            recyclerView.setAdapter(adapter);
        }

        /* shimmer layout for loading effect */
        ShimmerFrameLayout loadingShimmer = view.findViewById(R.id.loadingShimmer);
        MaterialButton retryContainer = view.findViewById(R.id.retryContainer);
        CardView cardFilter = view.findViewById(R.id.cardFilter);

        /* empty state wrapper */
        View emptyStateContainer = view.findViewById(R.id.emptyStateContainer);
        // The empty state starts hidden; the historyState observer decides when it shows.
        emptyStateContainer.setVisibility(View.GONE);

        if (retryContainer != null) {
            retryContainer.setOnClickListener(new HistoryClickListener(this, 0));
        }

        // These observers follow the view lifecycle, unlike the history observers in onCreate,
        // which use the fragment itself as owner.
        getViewModel().historyItems.observe(getViewLifecycleOwner(), new ObserverHolder(new CardVisibilitySetter(cardFilter, 5), 25));

        getViewModel().historyState.observe(getViewLifecycleOwner(), new ObserverHolder(new UiUpdateAction(emptyStateContainer, loadingShimmer, this, 18), 25));

        // edit text search triggers
        TextInputEditText searchField = view.findViewById(R.id.searchField);
        if (searchField != null) {
            searchField.setTypeface(ApiConfig.loadTypeface(view.getContext()));
        }
        if (searchField != null) {
            // Each text change is handed to DelegatingTextWatcher together with this fragment.
            searchField.addTextChangedListener(new DelegatingTextWatcher(8, this));
        }

        /* header setup */
        CpToolbar cpToolbar = view.findViewById(R.id.cpToolbar);
        ImageButton buttonBack = cpToolbar.findViewById(R.id.toolbar_back);
        buttonBack.setOnClickListener(new HistoryClickListener(this, 1));
    }

    public final TransferViewModel getViewModel() {
        return (TransferViewModel) viewModel$delegate.getValue();
    }

    /* use transferType */
    public final void loadTransferHistory() {

        // Each branch first resets the view model's list to a new empty one, then starts the load
        // with the session. A transferType of neither value loads nothing.
        if (fa1.a(transferType, "app")) {
            /* initialize value */
            getViewModel().setAppItems(new ArrayList<>());
            getViewModel().loadApp(getSession(), null);
        } else if (fa1.a(transferType, "sendmoney")) {
            getViewModel().setSendMoneyItems(new ArrayList<>());
            getViewModel().loadSendMoney(getSession(), null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
            // Set so the Bundle can unparcel its values with this app's classes before they are
            // read.
            arguments.setClassLoader(TransferHistoryFragment.class.getClassLoader());
            // Without typeTransfer the method returns here, so the session hand-off, filter reset,
            // adapter creation and first load are all skipped.
            if (!arguments.containsKey("typeTransfer")) {
                Logger.error("Required argument \"typeTransfer\" is missing and does not have an android:defaultValue");
                return;
            }
            transferType = arguments.getString("typeTransfer");
        }
        /* pass session to view model */
        getViewModel().session = getSession();

        /* check on query search */
        if (getViewModel().filter.length() > 0) {
            // A search text left on the view model from an earlier visit is cleared, so the new
            // list starts unfiltered.
            getViewModel().filter = "";
        }

        /* implicit behaviour logic: distinguish live-data between sendmoney and application */
        if (fa1.a(transferType, "app")) {
            adapter = new HistoryStore(requireContext(), new HistoryItemListener(this, 0), 1);
            // Observed with the fragment as lifecycle owner, so the subscription lasts from
            // onCreate until the fragment is destroyed, across view recreation.
            getViewModel().appHistory.observe(this, new ObserverHolder(new ActionDispatcher(5, adapter, getViewModel()), 1));

        } else if (fa1.a(transferType, "sendmoney")) {
            adapter = new HistoryStore(requireContext(), new HistoryItemListener(this, 1), 1);
            // Send-money results go through HistoryMapper into the adapter, also observed with the
            // fragment as owner.
            getViewModel().sendMoneyHistory.observe(this, new ObserverHolder(new HistoryMapper(adapter, 4), 1));

        }

        /* invoke function */
        loadTransferHistory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_transfer_history, container, false);
    }
}
