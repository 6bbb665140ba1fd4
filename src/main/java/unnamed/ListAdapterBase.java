package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: rows made by the one-argument onCreateViewHolder, the listeners
 * and owner its rows report to, and the change notices under the names the callers use.
 */
public abstract class ListAdapterBase extends RecyclerView.Adapter<HolderBase> {
    public List items = new ArrayList();
    public Object owner;
    public Object viewModel;
    public Object observer;
    public Object helper;
    public Object listener;
    public Object clickListener;
    public Object onItemClickListener;
    public Object onProductClick;

    public abstract HolderBase onCreateViewHolder(ViewGroup parent);

    @Override
    public final HolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.onCreateViewHolder(parent);
    }

    /** count rows were put in from the top. */
    public final void notifyInserted(int count) {
        this.notifyItemRangeInserted(0, count);
    }

    public final void notifyItemsInserted(int count) {
        this.notifyItemRangeInserted(0, count);
    }

    public final void notifyItemsRemoved(int start, int count) {
        this.notifyItemRangeRemoved(start, count);
    }

    public final void removeItems(int start, int count) {
        this.notifyItemRangeRemoved(start, count);
    }

    public final void notifyDataChanged() {
        this.notifyDataSetChanged();
    }
}
