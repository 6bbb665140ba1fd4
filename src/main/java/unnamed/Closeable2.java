package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh listener: SwipeRefreshLayout's refresh runs close().
 */
public interface Closeable2 extends SwipeRefreshLayout.OnRefreshListener {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    void close();

    @Override
    default void onRefresh() {
        close();
    }
}
