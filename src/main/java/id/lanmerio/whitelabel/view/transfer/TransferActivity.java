/*
 * Hosts the transfer flow. It stores the caller's user info JSON on the session and inflates a
 * layout whose fragment container holds the navigation host. It then jumps to the destination
 * given by the "page" extra. The last page opened is kept on TransferViewModel, so navigation
 * happens only when the requested page differs from it.
 */
package id.lanmerio.whitelabel.view.transfer;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

import kotlin.jvm.internal.Reflection;
import unnamed.LazyDelegate;
import unnamed.ActivityViewModelLambda;
import unnamed.ResponseHandler;
import unnamed.TransferViewModel;

public final class TransferActivity extends ResponseHandler {

    public final LazyDelegate viewModel$delegate = new LazyDelegate(
            Reflection.getOrCreateKotlinClass(TransferViewModel.class),
            new ActivityViewModelLambda(this, 1),
            new ActivityViewModelLambda(this, 0),
            new ActivityViewModelLambda(this, 2));

    public ConstraintLayout constraintLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* extract userInfo */
        getSession().userInfoString = getIntent().getStringExtra("userInfoString");

        /* initialize the shared view model */
        viewModel$delegate.getValue();
        getIntent().getIntExtra("page", 0);

        /* navigation setup */
        int page = getIntent().getIntExtra("page", 0);
        setContentView(R.layout.activity_transfer);

        constraintLayout = findViewById(R.id.body);
        View appBarLayout = findViewById(R.id.appBarLayout);

        applyInsets(this, constraintLayout, appBarLayout);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        // Null when the container holds no NavHostFragment; navigation below is then skipped, but
        // the page is still recorded on the view model.
        navController = navHostFragment != null ? navHostFragment.getNavController() : null;

        TransferViewModel viewModel = (TransferViewModel) viewModel$delegate.getValue();
        Integer currentPage = viewModel.page;

        // A page of 0 means no target. Example: stored page null and extra P navigates to P and
        // stores P; a later onCreate with extra P and the same view model finds P stored and does
        // nothing.
        if ((currentPage == null || !currentPage.equals(page)) && page != 0) {
            NavController nc = navController;
            if (nc != null) {
                nc.navigate(page, null, null);
            }

            ((TransferViewModel) viewModel$delegate.getValue()).page = page;
        }
    }
}
