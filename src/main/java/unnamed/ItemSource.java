/*
 * Exposes an Action, an item list and whether the source is enabled.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    Action getAction();

    List getItems();

    boolean isEnabled();
}
