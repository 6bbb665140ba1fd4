/*
 * Base listener whose three callbacks do nothing, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class ViewStateListener {
    public void onItemSelected(int position) {}

    public void onScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    public void onPageChanged(int position) {}
}
