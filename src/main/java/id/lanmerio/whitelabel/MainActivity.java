/*
 * Main screen holding a navigation host and a bottom bar, whose content depends on the boolean
 * "login" extra of its starting intent. onCreate first sets up the activity's view model state
 * through the component manager, then copies the login state into the session and loads one of two
 * navigation graphs. Only the logged-in branch adds the destination listener, exit dialog, back
 * handling, balance and id observers, the transfer list built from stored app settings, and the
 * handling of the "nav", "tab" and "id" extras that open a tab or start another activity. Session
 * changes to the login state reach restartLoggedIn, which replaces this activity with one in the
 * other state. onDestroy clears the creation extras that setupViewModelState sets.
 */
package id.lanmerio.whitelabel;

import unnamed.MenuContent;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.lanmerio.whitelabel.model.Transfer;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.view.deposit.DepositActivity;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ContextAvailableListener;
import unnamed.ContextComponent;
import unnamed.DestinationChangedListener;
import unnamed.LambdaFactory;
import unnamed.LazyDelegate;
import unnamed.OperatorListener;
import unnamed.ResponseHandler;
import unnamed.ActivityComponentManager;
import unnamed.ComponentHolder;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import com.google.gson.Gson;
import kotlin.jvm.JvmClassMappingKt;

import unnamed.ActionListener;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityViewModelProvider;
import unnamed.AppDependency;
import unnamed.CallbackDispatcher;
import unnamed.CertVerifier;
import unnamed.ClickHolder;
import unnamed.ComponentEntryPoint;
import unnamed.DataSource;
import unnamed.DepositMapper;
import unnamed.DialogHelper;
import unnamed.LiveDataSource;
import unnamed.ObserverHolder;
import unnamed.ProviderModule;
import unnamed.StoreProvider;
import unnamed.TransactionHistoryViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStoreHolder;
import unnamed.fa1;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class MainActivity extends ResponseHandler
        implements ContextComponent, ComponentHolder {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Monitor for the one-time creation in getComponentManager.
     */
    public final Object lock = new Object();
    /**
     * volatile, so the unlocked read in getComponentManager sees a fully built manager written by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    /**
     * Built in the constructor. getTransferViewModel reads this one through getValue.
     */
    public final LazyDelegate transferViewModel;
    public final LazyDelegate balanceViewModel;

    /**
     * Within this class it is set only in the logged-in branch of onCreate and stays null
     * otherwise.
     */
    public AlertDialog exitDialog;
    public OperatorListener backPressedHelper;
    public View statusBarView;
    /**
     * Looked up by id in onCreate. It is null when the layout lacks that view, and each use checks
     * for this.
     */
    public BottomNavigationView bottomNav;

    public final DestinationChangedListener destinationChangedListener;
    public final ActivityResultLauncher activityResultLauncher;

    public MainActivity() {
        super();
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        ContextAvailableListener contextAvailableListener = new ContextAvailableListener(this, 1);
        this.addOnContextAvailableListener(contextAvailableListener);
        LambdaFactory factoryProducer = new LambdaFactory(this, 0);

        this.transferViewModel = new LazyDelegate(
                JvmClassMappingKt.getKotlinClass(DataSource.class),
                new LambdaFactory(this, 1),
                factoryProducer,
                new LambdaFactory(this, 2));

        LambdaFactory balanceFactoryProducer = new LambdaFactory(this, 3);
        this.balanceViewModel = new LazyDelegate(
                JvmClassMappingKt.getKotlinClass(TransactionHistoryViewModel.class),
                new LambdaFactory(this, 4),
                balanceFactoryProducer,
                new LambdaFactory(this, 5));

        this.destinationChangedListener = new DestinationChangedListener(this);

        // registerForActivityResult has to be called before the activity is started, and the
        // constructor meets that. Results go to the CallbackDispatcher.
        this.activityResultLauncher = this.registerForActivityResult(
                new StartActivityForResult(),
                new CallbackDispatcher(17, this));
    }

    @Override
    public final Object getComponent() {
        // The component comes from the manager, which is created on the first call from any
        // thread.
        return this.getComponentManager().get();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the fallback inside the returned ViewModelFactory.
        // requireNonNull throws if it is null.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The entry point is read afresh from this activity's component on each call.
        ClickHolder holder = ((ActivityComponentImpl) (ComponentEntryPoint) DepositMapper.getEntryPoint(
                ComponentEntryPoint.class, this)).get();
        return new ViewModelFactory(
                (AppDependency) holder.appDependency,
                Objects.requireNonNull(defaultFactory),
                (ProviderModule) holder.defaultListener);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the second test under the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final DataSource getTransferViewModel() {
        return (DataSource) this.transferViewModel.getValue();
    }

    public final void setLoadingVisibility(int visibility) {
        // The loading view may be absent from the current layout, in which case nothing happens.
        LinearLayout loading = (LinearLayout) this.findViewById(2131362642);
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }

    public final void setupViewModelState(Bundle savedInstanceState) {
        // Runs the superclass onCreate first, so the steps below act on a created activity.
        // onCreate calls this method in place of super.onCreate.
        super.onCreate(savedInstanceState);
        ActivityComponentManager mgr = this.getComponentManager();
        StoreProvider provider = mgr.stateHolder;
        // Fetches the ActivityViewModelProvider from the manager's store and keeps its holder on
        // the manager, where onDestroy reads it.
        ActivityViewModelProvider stateHolder = (ActivityViewModelProvider) StoreProvider.of(provider.owner, provider.factory)
                .get(JvmClassMappingKt.getKotlinClass(ActivityViewModelProvider.class));

        ViewModelStoreHolder holder = stateHolder.holder;
        mgr.viewModelHolder = holder;

        // Extras are set only when missing. onDestroy resets them to null, so each new activity
        // instance supplies its own.
        if ((CreationExtras) holder.extras == null) {
            CreationExtras extras = mgr.activity.getDefaultViewModelCreationExtras();
            CertVerifier.check(
                    holder.owner,
                    "setExtras should only be called for an Activity that extends ComponentActivity");
            holder.extras = extras;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setupViewModelState(savedInstanceState);

        // A missing extra counts as logged out.
        boolean isLoggedIn = this.getIntent().getBooleanExtra("login", false);
        this.getSession().setLoggedIn(isLoggedIn);
        if (isLoggedIn) {
            String userInfo = this.getIntent().getStringExtra("userInfoString");
            this.getSession().userInfoString = userInfo;
            // Only a logged-in start stores the user info string and loads the session.
            this.getSession().load();
        }

        this.setContentView(2131558434);

        View statusBar = this.findViewById(2131362911);
        // getClass() throws NullPointerException if the status bar view is missing.
        statusBar.getClass();
        this.statusBarView = statusBar;

        ConstraintLayout rootLayout = (ConstraintLayout) this.findViewById(2131362127);
        if (rootLayout != null) {
            View statusBarColor = this.statusBarView;
            if (statusBarColor == null) {
                fa1.s("statusBarColor");
                throw null;
            }

            ResponseHandler.applyInsets(this, rootLayout, statusBarColor);
        }

        NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager()
                .findFragmentById(2131362634);
        this.navController = navHostFragment != null
                ? navHostFragment.getNavController()
                : null;

        this.bottomNav = (BottomNavigationView) this.findViewById(2131362641);
        // 8 is View.GONE, so the loading view stays hidden unless the logged-in branch shows it.
        this.setLoadingVisibility(8);
        this.setupNavigation(isLoggedIn);

        this.backPressedHelper = new OperatorListener(this);
        // A sign-in (the session logged in, or its push token step done) or a log-out starts the
        // main screen again in the other state.
        this.getSession().loginResult.observe(this, this::restartLoggedIn);
        this.getSession().ready.observe(this, this::restartLoggedIn);

        // The graph follows the same flag that was copied into the session, with one graph for
        // each state.
        if (!isLoggedIn) {
            NavController navCtr = this.navController;
            if (navCtr != null) {
                navCtr.setGraph(2131820553);
            }
        } else {
            NavController navCtr = this.navController;
            if (navCtr != null) {
                navCtr.setGraph(2131820550);
            }

            navCtr = this.navController;
            if (navCtr != null) {
                DestinationChangedListener listener = this.destinationChangedListener;
                listener.getClass();
                // The listener is called at once for the entry already on the back stack, then
                // for each later change.
                navCtr.addOnDestinationChangedListener(listener);
            }

            BottomNavigationView navBar = this.bottomNav;
            if (navBar != null) {

                // This activity itself is passed as the bottom bar's item-selected listener.
                navBar.setOnItemSelectedListener(this);
            }

            // 0 is View.VISIBLE.
            this.setLoadingVisibility(0);
            ActionListener exitCallback = new ActionListener(this, 1);
            this.exitDialog = DialogHelper.create(
                    this,
                    "Konfirmasi",
                    "Yakin ingin keluar?",
                    DialogHelper.getDrawable(this, 2131231075),
                    "Ya",
                    "Tidak",
                    exitCallback);

            // Tied to the nav host fragment's lifecycle: the callback is active only while that
            // fragment is started, and it is removed when the fragment is destroyed. true enables
            // it from the start.
            OnBackPressedDispatcherKt.addCallback(
                    this.getOnBackPressedDispatcher(),
                    navHostFragment,
                    true,
                    new ActionListener(this, 2));

            LiveDataSource balanceSource = this.getTransferViewModel().balanceSource;
            ActionListener balanceListener = new ActionListener(this, 3);
            balanceSource.observe(
                    this,
                    new ObserverHolder(balanceListener, 13));

            // App settings are stored as JSON under "assets" in the "application" preferences,
            // with an empty string read when the key is missing.
            String json = this.getSharedPreferences("application", 0).getString("assets", "");
            Application app = new Gson().fromJson(json, Application.class);

            BottomNavigationView menuBar = this.bottomNav;
            if (menuBar != null) {
                Menu menu = menuBar.getMenu();
                if (menu != null) {
                    MenuItem downlineItem = menu.findItem(2131362211);
                    downlineItem.getClass();
                    // The downline tab is shown only when its addon flag is on.
                    downlineItem.setVisible(app.getDataAddon().getMIX_ADDON_DOWNLINE());
                }
            }

            DataSource transferViewModel = this.getTransferViewModel();

            ArrayList transferList = new ArrayList();

            // Each transfer entry is added only when its addon flag is on, bank before member, so
            // its last argument is always true. With both flags off, an empty list is still
            // posted.
            if (app.getDataAddon().getMIX_ADDON_TRF_SALDO_BANK())
                transferList.add(new Transfer(
                        2131361899,
                        2131231047,
                        this.getString(2132017511),
                        app.getDataAddon().getMIX_ADDON_TRF_SALDO_BANK()));
            if (app.getDataAddon().getMIX_ADDON_TRF_SALDO_MEMBER())
                transferList.add(new Transfer(
                        2131361900,
                        2131231048,
                        this.getString(2132017510),
                        app.getDataAddon().getMIX_ADDON_TRF_SALDO_MEMBER()));

            // LiveData.setValue has to run on the main thread, which onCreate does.
            transferViewModel.transferList.setValue(transferList);


            LiveDataSource idSource = this.getTransferViewModel().idSource;
            ActionListener idListener = new ActionListener(this, 0);
            idSource.observe(this, new ObserverHolder(idListener, 13));
            // Activities the tabs ask for start through the result launcher, whose callback handles
            // the "menu" they hand back.
            this.getTransferViewModel().launchRequest.observe(this, new ObserverHolder(new ActionListener(this, 4), 13));

            // The three extras default to 0. Their combination picks one branch below, and any
            // other combination opens nothing.
            int navTarget = this.getIntent().getIntExtra("nav", 0);
            int navTab = this.getIntent().getIntExtra("tab", 0);
            int navId = this.getIntent().getIntExtra("id", 0);

            // Two navigations in a row: the first passes typeTransfer "sendmoney", and the second
            // passes a type from a string resource plus the id as text, so id 42 becomes "42".
            if (navTarget == 0 && navTab == 3) {
                navCtr = this.navController;
                if (navCtr != null) {
                    Bundle args = new Bundle();
                    args.putString("typeTransfer", "sendmoney");
                    navCtr.navigate(2131361915, args, null);

                    String typeTransfer = this.getString(2132017423);

                    typeTransfer.getClass();
                    String idTransfer = String.valueOf(navId);

                    idTransfer.getClass();
                    navCtr = this.navController;

                    if (navCtr != null) {
                        args = new Bundle();
                        args.putString("typeTransfer", typeTransfer);
                        args.putString("idTransfer", idTransfer);
                        navCtr.navigate(2131361938, args, null);
                    }
                }
            } else if (navTarget == 1 && navTab == 2) {

                // This branch is tested before the general nav 1 branch, which would otherwise
                // also catch tab 2. The tab is kept on the view model as pendingTab.
                this.getTransferViewModel().pendingTab = navTab;

                String via = this.getIntent().getStringExtra("via");

                navCtr = this.navController;
                if (navCtr != null) {

                    navCtr.navigate(2131362351, null, null);
                    // The deposit screen gets the session token and user info, plus the page id
                    // and the "id" and "via" values from this intent.
                    Intent intent = new Intent(this, DepositActivity.class);

                    intent.putExtra("page", 2131361887);
                    intent.putExtra("id", navId);
                    intent.putExtra("via", via);
                    intent.putExtra("token", this.getSession().token);
                    intent.putExtra("userInfoString", this.getSession().userInfoString);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    this.startActivity(intent);
                    return;
                }
            } else if (navTarget == 1) {

                this.getTransferViewModel().pendingTab = navTab;

                navCtr = this.navController;
                if (navCtr != null) {

                    navCtr.navigate(2131362351, null, null);

                    // Tab 0 picks one category name, and any other tab picks the other.
                    String categoryName = this.getString(
                            navTab == 0 ? 2132017435 : 2132017428);

                    categoryName.getClass();
                    Intent intent = new Intent(this, PurchaseActivity.class);

                    intent.putExtra("page", 2131361889);
                    intent.putExtra("id", navId);
                    intent.putExtra("token", this.getSession().token);
                    intent.putExtra("userInfoString", this.getSession().userInfoString);
                    intent.putExtra("category_name", categoryName);

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    this.startActivity(intent);
                    return;
                }
            } else if (navTarget == 3) {
                DataSource viewModel = this.getTransferViewModel();
                // The id observer added above receives this value once the activity is started,
                // because LiveData delivers the latest value to observers when they become active.
                Integer selectedId = navId;
                viewModel.idSource.setValue(selectedId);
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the extras pairs with the null check in setupViewModelState.
        ViewModelStoreHolder holder = this.getComponentManager().viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    private unnamed.LoadingDialog infoSheet;

    /** The sheet that shows one information item (a notification's nav 3), made on first use. */
    public final unnamed.LoadingDialog getInfoSheet() {
        // Built at most once per activity instance.
        if (this.infoSheet == null) {
            this.infoSheet = new unnamed.LoadingDialog(this);
        }
        return this.infoSheet;
    }

    /**
     * The tab shown in the nav host, when it can reload its content; otherwise a content with
     * nothing to reload.
     */
    public final MenuContent getMenuContent() {
        androidx.fragment.app.Fragment host = this.getSupportFragmentManager().findFragmentById(2131362634);
        // The nav host shows its current destination as the primary navigation fragment of its
        // child manager. A missing host gives null.
        androidx.fragment.app.Fragment shown = host != null ? host.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        // A tab that cannot reload, or no tab at all, gets a no-op content, so callers never
        // receive null.
        return shown instanceof MenuContent ? (MenuContent) shown : activity -> { };
    }

    /** Starts the main screen anew, as the only activity, when loggedIn differs from its own state. */
    public final void restartLoggedIn(Boolean loggedIn) {
        // Comparing with its own "login" extra ends the restart chain: the new activity starts
        // with login equal to loggedIn, so its observers see the same value and return. Example: a
        // logged-out screen (false) that receives true starts a new one with login true.
        if (loggedIn == null || loggedIn == this.getIntent().getBooleanExtra("login", false)) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("login", loggedIn.booleanValue());
        intent.putExtra("userInfoString", this.getSession().userInfoString);
        // CLEAR_TASK together with NEW_TASK removes the other activities in the task, leaving the
        // new main screen as the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        this.finish();
    }
}
