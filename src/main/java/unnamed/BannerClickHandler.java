package unnamed;

import id.lanmerio.whitelabel.modelnetwork.DataBanner;

/**
 * Told which banner was tapped.
 */
public interface BannerClickHandler {
    void onBannerClick(DataBanner banner);
}
