/*
 * Hosts the account screens in a navigation host and opens the page that the launching intent asks
 * for. onCreate fills the session from intent extras, parses the stored assets JSON and lays out
 * the screen. It opens the requested page only when the currentPage recorded on the
 * viewModelDelegate object differs from it. The page is a navigation destination id, and 0 means
 * none.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function1;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.Application;

import unnamed.ActivityLambda;
import unnamed.CallbackDispatcher2;
import unnamed.ClassReferences;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentTaskCoroutine;
import unnamed.KotlinSupport;
import unnamed.LazyDelegate;
import unnamed.ResetFlowState;
import unnamed.ResponseHandler;

public final class AccountActivity extends ResponseHandler {
    public static final int defaultPage = 0;
    public ConstraintLayout constraintLayout;
    /**
     * Created lazily on the first getValue(); each of the three ActivityLambda producers receives
     * this activity.
     */
    public final LazyDelegate viewModelDelegate = new LazyDelegate(ClassReferences.getOrCreateKotlinClass(ResetFlowState.class), new ActivityLambda(this, 1), new ActivityLambda(this, 0), new ActivityLambda(this, 2));

    public AccountActivity() {
        super();
    }

    public final ResetFlowState getAccountViewModel() {
        return (ResetFlowState) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a "page" extra this is 0, which opens no destination below.
        int page = this.getIntent().getIntExtra("page", defaultPage);
        this.getAccountViewModel();
        this.getIntent().getStringExtra("customer");
        // The session receives the intent's userInfoString before load() runs.
        this.getSession().userInfoString = this.getIntent().getStringExtra("userInfoString");
        this.getSession().load();

        // Reads the assets JSON from the private "application" preferences (mode 0) and parses it
        // into an Application with Gson.
        String assets = this.getSharedPreferences("application", 0).getString("assets", "");
        this.getAccountViewModel();
        Application application = new Gson().fromJson(assets, Application.class);

        this.setContentView(R.layout.activity_account);
        View findViewById = this.findViewById(R.id.constraint_layout);
        findViewById.getClass();
        this.constraintLayout = (ConstraintLayout)findViewById;
        findViewById = this.findViewById(R.id.btn_info);
        findViewById.getClass();

        ConstraintLayout layout = this.constraintLayout;
        // Either throwUninitialized or the throw null after it ends the method, so layout is
        // non-null past this check.
        if (layout == null) {
            KotlinSupport.throwUninitialized("constraintLayout");
            throw null;
        }
        ResponseHandler.applyInsets(this, layout, findViewById);

        NavHostFragment fragment = (NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container_view);
        navController = fragment != null ? fragment.getNavController() : null;

        Integer value = this.getAccountViewModel().currentPage;
        // Comparing with the stored page prevents repeated work. If currentPage already equals
        // page, the session is kept and no navigation happens.
        if (value == null || value != page) {
            // The outlet and markup-referral pages start with a cleared session.
            if (page == R.id.accountOutletFragment || page == R.id.accountMarkupReferralFragment) {
                getSession().clear();
            }

            // The start page is not navigated to; a FragmentTaskCoroutine is launched for this
            // activity instead. Any other nonzero page is navigated to when a nav controller
            // exists. In both branches currentPage records the page.
            if (page == R.id.startFragment) {
                KotlinSupport.launch(FragmentLifecycleScope.scope(this), null, new FragmentTaskCoroutine(this, null, 0), 3);
                this.getAccountViewModel().currentPage = page;
            } else if (page != 0) {
                NavController controller = navController;
                if (controller != null) {
                    controller.navigate(page, null, null);
                }

                this.getAccountViewModel().currentPage = page;
            }
        }

        CallbackDispatcher2 callback = new CallbackDispatcher2(1, this);
        // The back callback is bound to the nav host fragment's lifecycle and starts out enabled.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), fragment, true, (Function1) callback);
    }
}
