/*
 * Shows the information tab. onCreate builds the product adapter and asks the shared DataSource to
 * load information for the session returned by getHomeViewModel. onViewCreated hides two cards and
 * connects them to the DataSource's loading and refreshing values through observers bound to the
 * view lifecycle. It also posts a task that runs 100 ms later and sets up pull-to-refresh.
 * getRequestParams returns the same session object that is used for the load.
 */
package id.lanmerio.whitelabel.view.mainmenu;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;

import kotlin.reflect.KClass;
import unnamed.ActionClickListener;
import unnamed.CallbackDispatcher2;
import unnamed.CardVisibilitySetter;
import unnamed.AccountRepository;
import unnamed.DataSource;
import unnamed.DelayedRunnable;
import unnamed.FragmentRef;
import unnamed.InformationProducerFactory;
import unnamed.KClassLookup;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.MultiTaskAdapter;
import unnamed.MultiTypeAdapter;
import unnamed.ObserverHolder;
import unnamed.UiUpdateAction;

public final class InformationFragment extends FragmentRef {
    public final LazyDelegate mainViewModel;
    /**
     * The adapter is created once per fragment in onCreate, so a recreated view reuses the same
     * instance.
     */
    public MultiTypeAdapter productAdapter;

    public InformationFragment() {
        KClass viewModelClass = KClassLookup.kClassOf(DataSource.class);
        InformationProducerFactory f = new InformationProducerFactory(this, 0);
        InformationProducerFactory g = new InformationProducerFactory(this, 1);
        InformationProducerFactory h = new InformationProducerFactory(this, 2);
        this.mainViewModel = new LazyDelegate(viewModelClass, f, h, g);
    }

    public final DataSource getMainViewModel() {
        return (DataSource) this.mainViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle second = getArguments();
        if (second != null) {
            second.getString("param1");
            second.getString("param2");
        }
        productAdapter = new MultiTypeAdapter(getMainViewModel(), new CallbackDispatcher2(23, this));
        // The load starts in onCreate, before the view exists, so the view observers set up later
        // must handle data that is already loaded.
        getMainViewModel().loadInformation(getHomeViewModel(), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();
        return inflater.inflate(2131558536, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        Handler handler = new Handler(Looper.getMainLooper());
        // The task is given the view and the fragment and runs on the main thread at least 100 ms
        // after onViewCreated returns.
        handler.postDelayed(new DelayedRunnable(17, view, this), 100L);
        CardView cardRekKuponContainer = (CardView) view.findViewById(R.id.card_infoApp);
        MaterialButton btnAddCouponCodeRekComm = (MaterialButton) view.findViewById(R.id.btn_ip_telp);
        // The card starts hidden, and after that the loading observer below sets its visibility.
        cardRekKuponContainer.setVisibility(View.GONE);
        btnAddCouponCodeRekComm.setOnClickListener(new ActionClickListener(17, this));

        LiveDataSource isLoading = getMainViewModel().loading;
        CardVisibilitySetter visibilitySetter = new CardVisibilitySetter(cardRekKuponContainer, 0);
        LifecycleOwner googleIdOptionRequest = getViewLifecycleOwner();
        // The fragment's view is the lifecycle owner, so this observer lasts only as long as the
        // fragment's view.
        isLoading.observe(googleIdOptionRequest, new ObserverHolder(visibilitySetter, 7));
        CardView rekRekokCOntaine = view.findViewById(R.id.card_rekRekok);
        // This card also starts hidden, and the refreshing observer, which is handed the card and
        // the shimmer, decides when it appears.
        rekRekokCOntaine.setVisibility(View.GONE);

        ShimmerFrameLayout shimerRekrek = view.findViewById(2131362544);
        LiveDataSource isRefreshing = getMainViewModel().refreshing;
        UiUpdateAction loaderController = new UiUpdateAction(shimerRekrek, rekRekokCOntaine, this, 9);
        ObserverHolder loadingObserverHolder = new ObserverHolder(loaderController, 7);
        // Bound to the view lifecycle, so this observer is removed when the view is destroyed.
        isRefreshing.observe(getViewLifecycleOwner(), loadingObserverHolder);
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.translucent);
        if (swipeRefresh != null) {
            // The refresh listener receives both the refresh view and the fragment.
            swipeRefresh.setOnRefreshListener(new MultiTaskAdapter(swipeRefresh, this));
        }
    }

    /** The session the information list is read with. */
    public final AccountRepository getRequestParams() {
        // This returns the same object that onCreate passes to loadInformation.
        return getHomeViewModel();
    }
}
