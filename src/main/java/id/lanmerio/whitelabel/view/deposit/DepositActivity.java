/*
 * Hosts the deposit screens in a nested navigation host. onCreate copies intent extras into the
 * session and the DepositViewModel, then inflates the layout. It can then jump to the destination
 * id passed in the "page" extra. The view model is reached only through viewModelDelegate. Back
 * presses go to a callback bound to this activity, and the session's navigateEvent goes to an
 * observer that holds the NavController.
 */
package id.lanmerio.whitelabel.view.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

import kotlin.jvm.internal.Reflection;
import unnamed.ActivityLambda;
import unnamed.CallbackDispatcher2;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.jvm.functions.Function1;
import unnamed.DepositViewModel;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.ObserverHolder;
import unnamed.ResponseHandler;

public final class DepositActivity extends ResponseHandler {
    /**
     * The constructor only stores the delegate; the view model is first requested through
     * getViewModel() in onCreate.
     */
    public final LazyDelegate viewModelDelegate;

    public DepositActivity() {
        this.viewModelDelegate = new LazyDelegate(
                Reflection.getOrCreateKotlinClass(DepositViewModel.class),
                new ActivityLambda(this, 1),
                new ActivityLambda(this, 0),
                new ActivityLambda(this, 2)
        );
    }

    /**
     * A "page" extra equal to this value never triggers navigation or updates currentPage. The
     * same value is getIntExtra's fallback when the extra is absent.
     */
    public static final int DEFAULT_PAGE = 0;
    public ConstraintLayout constraintLayout;

    public final DepositViewModel getViewModel() {
        return (DepositViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        int page = intent.getIntExtra("page", 0);

        // Session and view model state is set before setContentView, so it is already in place
        // when the layout and its nav host are inflated.
        getSession().setLoggedIn(true);
        setFullScreen(true);

        getSession().userInfoString = getIntent().getStringExtra("userInfoString");
        getViewModel().dataJson = getIntent().getStringExtra("customer");

        setContentView(R.layout.activity_deposit);

        View viewConstraint = findViewById(R.id.constraintLayouts);
        constraintLayout = (ConstraintLayout) viewConstraint;

        View viewMain = findViewById(R.id.clMain);
        applyInsets(this, constraintLayout, viewMain);

        // This is null when the layout holds no fragment with this id; navController is then null
        // too, and each navigation step below is skipped.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.innerNav);

        NavController navController = (navHostFragment != null) ? navHostFragment.getNavController() : null;

        Integer currentVal = getViewModel().currentPage;
        // Navigation runs only when the page differs from the one stored on the view model and is
        // not DEFAULT_PAGE. Example: page 5 with currentPage null enters the branch. A later
        // onCreate with the same view model and page 5 finds currentPage 5 and skips it, so the
        // destination is not pushed twice.
        if ((currentVal == null || currentVal != page) && page != DEFAULT_PAGE) {

            NavGraph graph = (navController != null) ? navController.getGraph() : null;
            // graph.findNode looks only among the root graph's nodes, while findDestination is the
            // controller's own lookup, so the two flags can differ for the same id.
            boolean existInRootGraph = (graph != null) && (graph.findNode(page) != null);
            boolean existInAllGraphs = (navController != null) && (navController.findDestination(page, null) != null);

            // Only record the page when no navigation to it is needed
            if (!existInRootGraph && (!existInAllGraphs || (graph != null && graph.getId() == page))) {
                getViewModel().currentPage = page;
            } else {
                // Every path through this branch records the page, including a navigate() that
                // throws, so a failed jump is not retried by a later onCreate with the same page.
                try {
                    if (navController != null) {
                        navController.navigate(page, null, null);
                    }
                    getViewModel().currentPage = page;
                } catch (Exception e) {
                    getViewModel().currentPage = page;
                }
            }
        }

        // navHostFragment is passed as the lifecycle owner, so the callback follows that
        // fragment's lifecycle; it starts enabled.
        OnBackPressedDispatcherKt.addCallback(
                getOnBackPressedDispatcher(),
                navHostFragment, true,
                (Function1) new CallbackDispatcher2(11, this)
        );

        LiveDataSource liveDataSource = getSession().navigateEvent;

        // The observer captures navController, which may be null when no nav host was found.
        CallbackDispatcher2 observer = new CallbackDispatcher2(12, navController);

        liveDataSource.observe(this, new ObserverHolder(observer, 6));
    }
}
