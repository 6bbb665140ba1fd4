/*
 * Holds a RecyclerView adapter's rows and a ListState that decides whether two rows are the same
 * item and whether their contents match. setItems diffs the old list against a copy of the new one
 * with DiffUtil, stores the copy, then sends the insert, remove, move and change calls the diff
 * found to the adapter. addItems only appends.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an adapter: setItems replaces them and tells the adapter only what changed, compared
 * by the list's ListState.
 */
public final class ItemListHolder<T> {
    public final RecyclerView.Adapter adapter;
    public final ListState state;
    public List<T> items = new ArrayList<>();

    public ItemListHolder(RecyclerView.Adapter adapter, ListState state) {
        this.adapter = adapter;
        this.state = state;
    }

    public final void setItems(List<T> newItems) {
        List<T> oldItems = this.items;
        // A null list counts as empty, and copying keeps the caller's later edits out of the rows
        // that are diffed and held.
        List<T> next = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return state.areItemsTheSame(oldItems.get(oldPosition), next.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return state.areContentsTheSame(oldItems.get(oldPosition), next.get(newPosition));
            }
        });
        // The new list is stored before the updates go out, so an adapter reading items while
        // handling them sees the new rows.
        this.items = next;
        diff.dispatchUpdatesTo(this.adapter);
    }

    /** Appends the rows; the caller reports the insertion. */
    public final void addItems(List<T> newItems) {
        this.items.addAll(newItems);
    }
}
