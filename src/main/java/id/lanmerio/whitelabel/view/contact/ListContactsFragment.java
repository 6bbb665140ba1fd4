/*
 * Lists the user's contacts, with a search box and an add button. onCreate builds an empty
 * ContactAdapter. onViewCreated attaches the adapter to the RecyclerView and subscribes to the
 * ContactViewModel's result, filtered-list, contacts and error LiveData, each bound to the view
 * lifecycle, so the shimmer, the list container and the no-data card follow the data. Loading
 * starts only when the view model has no contactsQuery yet.
 */
package id.lanmerio.whitelabel.view.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.Account;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.KClass;
import unnamed.ApiConfig;
import unnamed.CardVisibilitySetter;
import unnamed.ClassRefs;
import unnamed.ContactAdapter;
import unnamed.ContactCallback;
import unnamed.ContactViewModel;
import unnamed.MessageDialog;
import unnamed.DelegatingTextWatcher;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.ListClickListener;
import unnamed.ListLambda;
import unnamed.LoadingTimer;
import unnamed.ObserverHolder;
import unnamed.UiUpdateAction;

public final class ListContactsFragment extends FragmentRef {
    public TextInputEditText searchInput;
    public ContactAdapter contactAdapter;
    /**
     * Created in the constructor and cancelled at the start of onViewCreated.
     */
    public final LoadingTimer loadingTimer;
    public final LazyDelegate viewModelDelegate;
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Account account = new Gson().fromJson(this.getSession().accountJson, Account.class);
        this.loadingTimer.cancel();
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rvContactList);
        if (recyclerView != null) {
            // The adapter was built in onCreate, which runs before onViewCreated, so it is already
            // set when it is attached here.
            recyclerView.setAdapter(this.contactAdapter);
        }
        final ShimmerFrameLayout viewById2 = (ShimmerFrameLayout) view.findViewById(R.id.contact_list_layout);
        final View viewById3 = (MaterialButton) view.findViewById(R.id.btnAddContact);
        final CardView view2 = (CardView) view.findViewById(R.id.cardNoData);
        final View viewById4 = view.findViewById(R.id.listContainer);
        // 8 is View.GONE; the list container stays hidden until the contacts observer receives
        // rows.
        viewById4.setVisibility(8);
        final TextInputLayout viewById5 = (TextInputLayout) view.findViewById(R.id.searchInputContainer);
        this.searchInput = (TextInputEditText) view.findViewById(R.id.searchInput);
        final TextInputEditText searchInput = this.searchInput;
        if (searchInput != null) {
            final Object apiConfig = ApiConfig.INSTANCE;
            final Context context = view.getContext();
            // The search field takes the typeface that ApiConfig loads for the view's context.
            searchInput.setTypeface(ApiConfig.loadTypeface(context));
        }
        final TextView searchInput2 = this.searchInput;
        if (searchInput2 != null) {
            // Each text change in the search box goes to a DelegatingTextWatcher that holds this
            // fragment.
            searchInput2.addTextChangedListener(new DelegatingTextWatcher(5, this));
        }
        final View view3 = viewById3;
        view3.setOnClickListener(new ListClickListener(this, 0));
        // contactsResult is handed the shimmer, list container and no-data card together;
        // filteredContacts is handed only the no-data card.
        this.getViewModel().contactsResult.observe(this.getViewLifecycleOwner(), new ObserverHolder(new UiUpdateAction(viewById2, viewById4, view2, 10), 8));
        this.getViewModel().filteredContacts.observe(this.getViewLifecycleOwner(), new ObserverHolder(new CardVisibilitySetter(view2, 1), 8));
        // The loaded contacts go to the list, which shows once they arrive.
        this.getViewModel().contacts.observe(this.getViewLifecycleOwner(), rows -> {
            // Replaces the adapter's items in place and refreshes the whole list; for example, 3
            // rows show the container with 3 items, and a later empty list sets it back to GONE
            // (8) rather than VISIBLE (0).
            this.contactAdapter.items.clear();
            this.contactAdapter.items.addAll(rows);
            this.contactAdapter.notifyDataSetChanged();
            viewById4.setVisibility(rows.isEmpty() ? 8 : 0);
        });
        final Collection collection = (Collection) this.getViewModel().errors.getValue();
        // The error observer is attached only when errors holds no value or an empty collection at
        // this moment; otherwise no error observer is added for this view.
        if (collection == null || collection.isEmpty()) {
            this.getViewModel().errors.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ContactCallback(this, 1), 8));
        }
        // A null contactsQuery means nothing has been requested yet, so load runs with the session
        // and that null query.
        if (this.getViewModel().contactsQuery == null) {
            final ContactViewModel viewModel = this.getViewModel();
            final ContactViewModel contactViewModel = viewModel;
            contactViewModel.load(this.getSession(), contactViewModel.contactsQuery);
        }
    }
    public final ContactViewModel getViewModel() {
        return (ContactViewModel)this.viewModelDelegate.getValue();
    }
    public ListContactsFragment() {
        super();
        final KClass viewModelClass = ClassRefs.of(ContactViewModel.class);
        final ListLambda listLambda = new ListLambda(this, 0);
        final ListLambda listLambda2 = new ListLambda(this, 1);
        final ListLambda listLambda3 = new ListLambda(this, 2);
        this.viewModelDelegate = new LazyDelegate(viewModelClass, listLambda, listLambda3, listLambda2);
        this.loadingTimer = new LoadingTimer(this, 3);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
        new MessageDialog(this.requireContext()).setup();
        this.getViewModel();
        this.getSession();
        // The adapter starts with an empty list, which the contacts observer fills later;
        // ContactCallback(this, 0) is passed as its callback.
        this.contactAdapter = new ContactAdapter(new ArrayList(), new ContactCallback(this, 0));
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View inflate = inflater.inflate(R.layout.fragment_list_contacts, container, false);
        if (inflate != null) {
            final CpToolbar cpToolbar = (CpToolbar)inflate.findViewById(R.id.cpToolbar);
            cpToolbar.setActivity(this.requireActivity());
            ((ImageButton)cpToolbar.findViewById(R.id.imageButton)).setOnClickListener(new ListClickListener(this, 1));
            ((CardView)inflate.findViewById(R.id.cardNoData)).setVisibility(8);
            // Together with the no-data card set just above, the list container starts GONE (8),
            // so neither shows before the first data arrives.
            inflate.findViewById(R.id.listContainer).setVisibility(8);
            return inflate;
        }
        return null;
    }
}
