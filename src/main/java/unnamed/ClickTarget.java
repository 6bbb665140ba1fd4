package unnamed;

import androidx.navigation.NavDestination;

/** A back-stack entry to navigate again: its destination and the arguments it was opened with. */
public final class ClickTarget {
    public final NavDestination destination;
    public final ArgumentHolder argumentHolder;

    public ClickTarget(NavDestination destination, ArgumentHolder argumentHolder) {
        this.destination = destination;
        this.argumentHolder = argumentHolder;
    }
}
