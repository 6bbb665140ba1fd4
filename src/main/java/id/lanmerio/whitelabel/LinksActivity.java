package id.lanmerio.whitelabel;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResponseHandler;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import unnamed.fa1;
import androidx.navigation.NavBackStackEntry;

public final class LinksActivity extends ResponseHandler {

    public ConstraintLayout constraintLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558433);

        View v = this.findViewById(2131362124);
        // getClass() throws NullPointerException if the view is missing, so the cast below never
        // sees null.
        v.getClass();
        constraintLayout = (ConstraintLayout) v;

        v = this.findViewById(2131362911);
        // Applies the same non-null check to the second view, which goes to applyInsets together
        // with the root layout.
        v.getClass();

        ConstraintLayout layout = constraintLayout;
        if (layout == null) {
            fa1.s("constraintLayout");
            throw null;
        }

        ResponseHandler.applyInsets(this, layout, v);
        NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(2131362633);
        this.navController = navHostFragment != null ? navHostFragment.getNavController() : null;
        // The "page" extra may be a String or an int. getStringExtra returns null when the stored
        // value is an int, and getIntExtra returns its default 0 when it is a String, so only the
        // matching path acts.
        String page = this.getIntent().getStringExtra("page");
        if (page != null) {
            // Each matched link returns at once. A string that matches none of them falls through
            // to the int lookup below, which then reads 0 and does nothing.
            switch (page) {
                case "app://tos":
                    Integer currentPage = this.getSession().currentPage;
                    // Skipped when the session already records this page, so the same link does
                    // not navigate twice.
                    if (currentPage == null
                            || currentPage != 2131361898) {
                        NavController ctr = this.navController;
                        if (ctr != null) {
                            NavBackStackEntry currentDestination = ctr.getCurrentBackStackEntry();
                            // Navigation runs only while the current destination has this one
                            // fixed id. From any other destination, the page is recorded but not
                            // shown.
                            if (currentDestination != null
                                    && currentDestination.getDestination().getId() == 2131361982) {
                                ctr = this.navController;
                                if (ctr != null) {
                                    ctr.navigate(2131361898, null, null);
                                }
                            }
                        }

                        // Recorded even when no navigation took place, for example with a null
                        // controller.
                        this.getSession().currentPage = 2131361898;
                    }
                    return;
                // Follows the same steps as the tos case, with its own destination id.
                case "app://contact":
                    currentPage = this.getSession().currentPage;
                    if (currentPage == null
                            || currentPage != 2131361886) {
                        NavController ctr = this.navController;
                        if (ctr != null) {
                            NavBackStackEntry currentDestination = ctr.getCurrentBackStackEntry();
                            if (currentDestination != null
                                    && currentDestination.getDestination().getId() == 2131361982) {
                                ctr = this.navController;
                                if (ctr != null) {
                                    ctr.navigate(2131361886, null, null);
                                }
                            }
                        }

                        this.getSession().currentPage = 2131361886;
                    }
                    return;
                // Follows the same steps as the tos case, with its own destination id.
                case "app://privacy":
                    currentPage = this.getSession().currentPage;
                    if (currentPage == null
                            || currentPage != 2131361894) {
                        NavController ctr = this.navController;
                        if (ctr != null) {
                            NavBackStackEntry currentDestination = ctr.getCurrentBackStackEntry();
                            if (currentDestination != null
                                    && currentDestination.getDestination().getId() == 2131361982) {
                                ctr = this.navController;
                                if (ctr != null) {
                                    ctr.navigate(2131361894, null, null);
                                }
                            }
                        }

                        this.getSession().currentPage = 2131361894;
                    }
                    return;
            }
        }

        int pageId = this.getIntent().getIntExtra("page", 0);
        if (pageId != 0) {

            Integer currentId = this.getSession().currentPage;
            if (currentId == null
                    || currentId != pageId) {
                NavController ctr = this.navController;
                NavBackStackEntry currentEntry = ctr != null
                        ? ctr.getCurrentBackStackEntry()
                        : null;

                // True when the current destination has an action whose id equals pageId.
                boolean inCurrent = (currentEntry != null
                        ? currentEntry.getDestination().getAction(pageId)
                        : null) != null;
                ctr = this.navController;
                // True when the graph holds a destination whose id equals pageId.
                boolean inGraph = (ctr != null
                        ? ctr.getGraph().findNode(pageId)
                        : null) != null;
                // Navigation is skipped, and the page only recorded, when there is no such action
                // and the id is either absent from the graph or already the current destination.
                // Example: with pageId in the graph, no action and a different current
                // destination, inCurrent is false, inGraph is true and the inner test is false, so
                // the else branch navigates.
                if (!inCurrent && (!inGraph
                        || currentEntry != null && currentEntry.getDestination().getId() == pageId)) {
                    this.getSession().currentPage = pageId;
                } else {
                    try {
                        // Only this destination gets an argument: the "userInfoString" extra
                        // passed on under the key "checkoutUrl", which may be null.
                        if (pageId == 2131361883) {

                            String userInfoString = this.getIntent()
                                    .getStringExtra("userInfoString");

                            Bundle args = new Bundle();
                            args.putString("checkoutUrl", userInfoString);
                            ctr = this.navController;
                            if (ctr != null) {
                                ctr.navigate(pageId, args, null);
                            }
                        } else {
                            ctr = this.navController;
                            if (ctr != null) {
                                ctr.navigate(pageId, null, null);
                            }
                        }

                        this.getSession().currentPage = pageId;
                    } catch (Exception e) {
                        // A failed navigate still records the page, so the same request is not
                        // retried on a later call.
                        this.getSession().currentPage = pageId;
                    }
                }

            }
        }
    }
}
