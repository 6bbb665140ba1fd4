package unnamed;

/**
 * Holds the handler a banner row reports its taps to (MultiActionClickListener case 9).
 */
public final class BannerViewHolder {
    public BannerClickHandler listener;
}
