/*
 * Recomputes scrollbar visibility and thumb geometry on the shared ScrollbarDrawer each time the
 * RecyclerView scrolls. A bar is needed on an axis only when the content overflows the view and
 * the view is at least scrollbarMinRange long. When neither bar is needed, the drawer goes to
 * state 0. Otherwise the thumb sizes are updated, and state 0 or 1 becomes 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollThumbListener extends RecyclerView.OnScrollListener {
    public final ScrollbarDrawer controller;

    public ScrollThumbListener(ScrollbarDrawer controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int horizontalOffset = recyclerView.computeHorizontalScrollOffset();
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        ScrollbarDrawer drawer = this.controller;
        int minRange = drawer.scrollbarMinRange;
        int verticalRange = drawer.recyclerView.computeVerticalScrollRange();
        int height = drawer.recyclerViewHeight;
        boolean needVertical = verticalRange - height > 0 && height >= minRange;
        drawer.needVerticalScrollbar = needVertical;
        int horizontalRange = drawer.recyclerView.computeHorizontalScrollRange();
        int width = drawer.recyclerViewWidth;
        boolean needHorizontal = horizontalRange - width > 0 && width >= minRange;
        drawer.needHorizontalScrollbar = needHorizontal;
        if (!needVertical && !needHorizontal) {
            if (drawer.state != 0) {
                drawer.setState(0);
                return;
            }
            return;
        }
        if (needVertical) {
            float heightF = height;
            // The thumb center is the viewport center scaled to the view size: height 1000, range
            // 4000 and offset 1000 give (500 + 1000) * 1000 / 4000 = 375.
            drawer.verticalThumbCenterY = (int) ((heightF / 2.0f + verticalOffset) * heightF / verticalRange);
            // The thumb length is height squared over range, capped at height: 1000 * 1000 / 4000
            // = 250.
            drawer.verticalThumbHeight = Math.min(height, (height * height) / verticalRange);
        }
        if (drawer.needHorizontalScrollbar) {
            float widthF = width;
            drawer.horizontalThumbCenterX = (int) ((widthF / 2.0f + horizontalOffset) * widthF / horizontalRange);
            drawer.horizontalThumbWidth = Math.min(width, (width * width) / horizontalRange);
        }
        int state = drawer.state;
        if (state == 0 || state == 1) {
            drawer.setState(1);
        }
    }
}
