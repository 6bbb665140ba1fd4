/*
 * Hosts the contact screens. onCreate copies the caller's intent extras into the session and into
 * a ContactViewModel reached through a lazy delegate. It then inflates the layout, applies window
 * insets and finds the navigation controller inside the nav host fragment. When the intent carries
 * a non-zero page, it navigates there and records that page in the view model's lastPage, so a
 * later onCreate with the same page does not navigate again while lastPage still holds it.
 */
package id.lanmerio.whitelabel.view.contact;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.R;

import unnamed.ActivityLambda;
import unnamed.ClassRefs;
import unnamed.ContactViewModel;
import unnamed.LazyDelegate;
import unnamed.ResponseHandler;

public final class ContactActivity extends ResponseHandler {
    /**
     * Yields the ContactViewModel through getValue(); onCreate reads the view model this way both
     * before and after setContentView.
     */
    public final LazyDelegate viewModelDelegate;
    public ConstraintLayout constraintLayout;

    public ContactActivity() {
        super();
        this.viewModelDelegate = new LazyDelegate(ClassRefs.of(ContactViewModel.class), new ActivityLambda(this, 1), new ActivityLambda(this, 0), new ActivityLambda(this, 2));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The user info extra is written into the session object; when the extra is absent,
        // getStringExtra returns null and null is stored.
        this.getSession().userInfoString = this.getIntent().getStringExtra("userInfoString");
        ContactViewModel v = (ContactViewModel) this.viewModelDelegate.getValue();
        // The "page" extra is a navigation destination id; 0, which is also the default when the
        // extra is absent, means no navigation happens.
        int workflow = this.getIntent().getIntExtra("page", 0);
        int mainPage = this.getIntent().getIntExtra("page", 0);
        ((ContactViewModel) this.viewModelDelegate.getValue()).fromSource = this.getIntent().getStringExtra("FROM");
        // The form's save hands its value back by the origin (ActionDispatcher 7).
        ((ContactViewModel) this.viewModelDelegate.getValue()).origin = this.getIntent().getStringExtra("FROM");

        this.setContentView(R.layout.activity_contact);
        final View constraintLayout = this.findViewById(R.id.constraintLayout);
        this.constraintLayout = (ConstraintLayout) constraintLayout;
        final View rootView = this.findViewById(R.id.application_content);
        ConstraintLayout layout = this.constraintLayout;
        // Must follow setContentView, because both views passed here are looked up in the layout
        // that call inflates.
        ResponseHandler.applyInsets(this, layout, rootView);
        NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // navController stays null when the nav host fragment is not found; the navigate call
        // below is then skipped, but lastPage is still set.
        this.navController = (navHostFragment != null) ? navHostFragment.getNavController() : null;
        Integer lastPage = ((ContactViewModel) this.viewModelDelegate.getValue()).lastPage;
        // Navigate only when a page was requested and it differs from the last one shown
        if ((lastPage == null || lastPage != mainPage) && mainPage != 0) {
            NavController controller = this.navController;
            if (controller != null) {
                controller.navigate(mainPage, null, null);
            }
            ((ContactViewModel) this.viewModelDelegate.getValue()).lastPage = mainPage;
        }
    }
}
