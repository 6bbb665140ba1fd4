/*
 * Hosts the downline screens: on creation it copies userInfoString from the launching intent into
 * the session, inflates the layout, applies insets to the root and container, and finds the
 * navigation host. When the intent carries a nonzero page that differs from the session's
 * lastPage, it navigates there and records that page. While the session keeps lastPage, the same
 * request does not navigate a second time.
 */
package id.lanmerio.whitelabel.view.downline;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

import unnamed.ResponseHandler;
import unnamed.RuntimeUtils;

public final class DownlineActivity extends ResponseHandler {
    public ConstraintLayout constraintLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int page = getIntent().getIntExtra("page", 0);
        getSession();
        getIntent().getIntExtra("page", 0);
        getSession().userInfoString = getIntent().getStringExtra("userInfoString");
        this.setContentView(R.layout.activity_downline_mobile);
        View downlineView = this.findViewById(R.id.clDownline);
        this.constraintLayout = (ConstraintLayout) downlineView;
        View container = this.findViewById(R.id.container);
        ConstraintLayout layout = this.constraintLayout;
        if (layout == null) {
            RuntimeUtils.throwUninitialized("constraintLayout");
            throw null;
        }

        ResponseHandler.applyInsets(this, layout, container);
        NavHostFragment fg = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_downline);

        NavController navController;
        if (fg != null) {
            navController = fg.getNavController();
        } else {
            navController = null;
        }

        // Only navigate when a page was requested and it differs from the last one shown
        Integer lastPage = getSession().lastPage;
        if ((lastPage == null || lastPage.intValue() != page) && page != 0) {
            if (navController != null) {
                navController.navigate(page, null, null);
            }
            // lastPage is written even when navController is null, so a missing nav host still
            // marks the page as handled. For example, page 5 with lastPage 5 skips this block, and
            // page 5 with lastPage 3 navigates and stores 5.
            getSession().lastPage = page;
        }
    }
}
