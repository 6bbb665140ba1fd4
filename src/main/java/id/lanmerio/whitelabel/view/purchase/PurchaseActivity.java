/*
 * Hosts the purchase flow. onCreate copies the intent extras into the session and the
 * OperatorRepository view model, inflates the layout with its navigation host, and opens the
 * requested page. It then registers back handling, a second result launcher kept in the view
 * model, and an observer of the view model's navigation events. A category product id containing
 * "BILL" always opens the invoice page instead of the "page" extra.
 */
package id.lanmerio.whitelabel.view.purchase;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.constraintlayout.widget.ConstraintLayout;


import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Account;

import unnamed.ApiConfig;
import unnamed.LazyDelegate;
import unnamed.Reflection;
import unnamed.OperatorRepository;
import kotlin.jvm.functions.Function1;
import unnamed.PurchaseResultCallback;
import unnamed.ViewModelSource;
import unnamed.ResponseHandler;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.google.gson.Gson;
import unnamed.Intrinsics;
import unnamed.ObserverHolder;
import unnamed.LiveDataSource;
import unnamed.StringMatcher;
import unnamed.BackCallback;
import unnamed.NumberParser;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.navigation.NavGraph;

public final class PurchaseActivity extends ResponseHandler {
    public final LazyDelegate viewModelLazy = new LazyDelegate(Reflection.getOrCreateKotlinClass(OperatorRepository.class),
            new ViewModelSource(this, 1),
            new ViewModelSource(this, 0),
            new ViewModelSource(this, 2));
    /**
     * Registered as a field initializer, so it is in place before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher activityResultLauncher = registerForActivityResult(new StartActivityForResult(), new PurchaseResultCallback(this, 0));
    public ConstraintLayout constraintLayout;

    /**
     * A page of 0 means no page was requested.
     */
    public static final int defaultPage = 0;

    public PurchaseActivity() {
    }

    public final OperatorRepository getViewModel() {
        return (OperatorRepository) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int pageId = this.getIntent().getIntExtra("page", defaultPage);
        String categoryProductId = this.getIntent().getStringExtra("category_product_id");
        // For example, a category product id of "XBILL1" opens invoiceBillFragment, whatever the
        // "page" extra says.
        if (categoryProductId != null && NumberParser.contains(categoryProductId, "BILL", false)) {
            pageId = R.id.invoiceBillFragment;
        }

        this.getSession().setLoggedIn(true);
        this.setupNavigation(true);

        this.getSession().userInfoString = this.getIntent().getStringExtra("userInfoString");
        // The session's server and the token the opener passes (else the stored one).
        this.getSession().baseUrl = ApiConfig.buildBaseUrl(this);
        this.getSession().token = this.getIntent().getStringExtra("token");
        // Called after baseUrl and token are set.
        this.getSession().load();
        this.getViewModel().categoryName = this.getIntent().getStringExtra("category_name");
        this.getViewModel().categoryId = this.getIntent().getStringExtra("category_id");
        // Defaults to 0. DetailPurchaseFragment may later replace it with the id parsed from the
        // customer JSON.
        this.getViewModel().productId = this.getIntent().getIntExtra("id", 0);

        int inboxId = this.getIntent().getIntExtra("INBOX_ID", 0);
        // Only a non-zero inbox id is stored. DetailPurchaseFragment uses it when a prepaid
        // productId is not positive.
        if (inboxId != 0) {
            this.getViewModel().inboxId = (long) inboxId;
        }

        this.getViewModel().customer = this.getIntent().getStringExtra("customer");

        String injectVoucher = this.getIntent().getStringExtra("inject_voucher");
        // Blank or missing values leave the view model's current value unchanged; the same check
        // applies to the operator below.
        if (injectVoucher != null && !StringMatcher.isBlank(injectVoucher)) {
            this.getViewModel().injectVoucher = this.getIntent().getStringExtra("inject_voucher");
        }

        String operator = this.getIntent().getStringExtra("Operator");
        if (operator != null && !StringMatcher.isBlank(operator)) {
            this.getViewModel().operator = this.getIntent().getStringExtra("Operator");
        }

        // The screens read the extras under their own names: the title, the category's JSON, the
        // voucher mode and the operator id.
        this.getViewModel().title = this.getViewModel().categoryName;
        this.getViewModel().categoryJson = this.getViewModel().customer;
        this.getViewModel().subcategory = this.getViewModel().injectVoucher;
        this.getViewModel().operatorId = this.getViewModel().operator;

        if (this.getSession().userInfoString != null) {
            Account account = new Gson().fromJson(this.getSession().userInfoString, Account.class);
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so the PIN is hidden only when
            // pin_trx is "DISABLED".
            this.getViewModel().pinVisibility = Intrinsics.areEqual(account.getPin_trx(), "DISABLED") ? 8 : 0;
        }

        this.setContentView(R.layout.activity_purchase);
        View root = this.findViewById(R.id.constraint_layout);
        this.constraintLayout = (ConstraintLayout) root;
        View mainView = this.findViewById(R.id.main);

        ResponseHandler.applyInsets(this, this.constraintLayout, mainView);
        NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Null when the host fragment is missing, which is why each later use of navController is
        // null-checked.
        this.navController = navHostFragment != null ? navHostFragment.getNavController() : null;

        // Open the requested page unless it is already the current one
        Integer currentPage = this.getViewModel().pageId;
        if (pageId != defaultPage && (currentPage == null || currentPage.intValue() != pageId)) {
            // A page of 0 skips this block, so the back handling, the second result launcher and
            // the navigation observer below are still set up.
            NavController controller = this.navController;
            NavGraph graph = controller != null ? controller.getGraph() : null;
            boolean inGraph = (graph != null ? graph.findNode(pageId) : null) != null;

            final int requestedPage = pageId;
            NavController backStackController = this.navController;
            boolean inBackStack = backStackController != null && backStackController.getCurrentBackStack().getValue().stream().anyMatch(entry -> entry.getDestination().getId() == requestedPage);

            // A page that is not in the graph is only recorded, unless it is in the back stack and
            // is not the start destination. Every other page is navigated to first.
            if (!inGraph && (!inBackStack || graph != null && graph.getStartDestinationId() == pageId)) {
                this.getViewModel().pageId = pageId;
            } else {
                try {
                    NavController target = this.navController;
                    if (target != null) {
                        target.navigate(pageId, null, null);
                    }

                    this.getViewModel().pageId = pageId;
                } catch (Exception e) {
                    this.getViewModel().pageId = pageId;
                }
            }
        }

        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), navHostFragment, true, (Function1) new BackCallback(this, 0));
        // Registered during onCreate, before STARTED, and stored in the view model.
        this.getViewModel().resultLauncher = this.registerForActivityResult(new StartActivityForResult(), new PurchaseResultCallback(this, 1));

        LiveDataSource navigationEvents = this.getViewModel().navigationEvents;
        BackCallback navigationObserver = new BackCallback(this, 1);
        // Observed with the activity as owner, so events are delivered only while it is at least
        // started.
        navigationEvents.observe(this, new ObserverHolder(navigationObserver, 16));
    }
}
