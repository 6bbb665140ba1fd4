package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scrollbars drawn over a RecyclerView: which bars are needed, where their thumbs are, and
 * the state (0 hidden, 1 visible, 2 dragging).
 */
public class ScrollbarDrawer {
    public final RecyclerView recyclerView;
    public final int scrollbarMinRange;
    public int recyclerViewWidth;
    public int recyclerViewHeight;
    public boolean needVerticalScrollbar;
    public boolean needHorizontalScrollbar;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public int horizontalThumbCenterX;
    public int horizontalThumbWidth;
    public int state;

    public ScrollbarDrawer(RecyclerView recyclerView, int scrollbarMinRange) {
        this.recyclerView = recyclerView;
        this.scrollbarMinRange = scrollbarMinRange;
    }

    /** A new state redraws the bars. */
    public void setState(int state) {
        this.state = state;
        recyclerView.invalidate();
    }
}
