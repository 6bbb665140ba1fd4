package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * How an ItemListHolder compares old and new rows: equal rows are the same item with the same
 * content. The kind names the list (1 product groups, 2 information, 3 printers).
 */
public final class ListState extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ListState(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
