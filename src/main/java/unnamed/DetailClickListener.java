package unnamed;

import id.lanmerio.whitelabel.model.Detail;

/**
 * Told which row of a MultiTypeAdapter detail list (id 8) was tapped.
 */
public interface DetailClickListener {
    void onItemClick(Detail detail);
}
