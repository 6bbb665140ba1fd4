package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorState;

/**
 * A navigator as the back-stack rebuilding sees it: navigate answers the destination it went to
 * (null when it declined), and its state makes the back-stack entries.
 */
public interface RouteNavigator {
    NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions);

    NavigatorState getState();
}
