package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Base of the screens that host a navigation graph: their nav controller, the session shared with
 * their fragments, and the edge-to-edge insets.
 */
public abstract class ResponseHandler extends AppCompatActivity implements NavigationBarView.OnItemSelectedListener {
    public NavController navController;
    public int topInsetHeight;

    /** The session this screen shares with its fragments. */
    public final AccountRepository getSession() {
        return new ViewModelProvider(this).get(AccountRepository.class);
    }

    /** Shows the bottom navigation (2131362641) only to a logged-in user. */
    public final void setupNavigation(boolean loggedIn) {
        View bottomNav = this.findViewById(2131362641);
        if (bottomNav != null) {
            bottomNav.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lays root out edge to edge: statusBar (a spacer) takes the top system-bar inset as its height,
     * or is GONE without one, and root is padded for the side and bottom insets plus a fixed margin.
     */
    public static void applyInsets(ResponseHandler activity, View root, View statusBar) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            activity.topInsetHeight = insets.top;
            if (insets.top > 0) {
                ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                layoutParams.height = insets.top;
                statusBar.setLayoutParams(layoutParams);
                statusBar.setVisibility(View.VISIBLE);
            } else {
                statusBar.setVisibility(View.GONE);
            }
            int bottomPadding = activity.getResources().getDimensionPixelSize(2131165336);
            view.setPadding(insets.left, 0, insets.right, insets.bottom + bottomPadding);
            return WindowInsetsCompat.CONSUMED;
        });
    }

    /** Lays the window out behind the system bars when fullScreen; applyInsets then pads the content. */
    public final void setFullScreen(boolean fullScreen) {
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), !fullScreen);
    }

    /**
     * A bottom-navigation item opens the graph destination with the item's id, once, on top of the
     * graph's start; an id the graph lacks leaves the selection unchanged.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController nav = this.navController;
        if (nav == null) {
            return false;
        }
        NavOptions options = new NavOptions.Builder().setLaunchSingleTop(true)
                .setPopUpTo(nav.getGraph().getStartDestinationId(), false).build();
        try {
            nav.navigate(item.getItemId(), null, options);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
