package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import id.lanmerio.whitelabel.MainActivity;

/**
 * Shows the main screen's bottom navigation on the destinations it has an item for (the tabs) and
 * hides it on the others.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        View bottomNav = this.activity.bottomNav;
        if (bottomNav != null) {
            boolean tab = this.activity.bottomNav.getMenu().findItem(destination.getId()) != null;
            bottomNav.setVisibility(tab ? View.VISIBLE : View.GONE);
        }
    }
}
