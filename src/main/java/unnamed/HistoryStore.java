/*
 * Binds History entries from a mutable list to inflated item_history rows and reports row taps by
 * adapter position. The adapter never changes histories itself: callers mutate the list, then call
 * notifyChanged or removeRange. listener must be a Function1 taking the position, or a click
 * throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.model.History;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The rows of a history list (purchases, deposits, transfers, downlines): each shows a History;
 * a tap hands its position in the list to listener, a one-argument function (on the Top Up tab
 * ActionDispatcher case 20 reads the deposit at that position).
 */
public final class HistoryStore extends RecyclerView.Adapter<HistoryStore.Row> {
    public final Context context;
    public final Object listener;
    public final int type;
    public final ArrayList histories = new ArrayList();

    public HistoryStore(Context context, Object listener, int type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Only notifies the RecyclerView; the caller must already have removed those count entries
     * from histories, or the positions and getItemCount disagree.
     */
    public final void removeRange(int start, int count) {
        this.notifyItemRangeRemoved(start, count);
    }

    /**
     * A full rebind for bulk changes to histories, with no per-item animations.
     */
    public final void notifyChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.histories.size();
    }

    @Override
    public final Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // while leaving attachment to the RecyclerView.
        return new Row(LayoutInflater.from(this.context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(Row row, int position) {
        History history = (History) this.histories.get(position);
        View view = row.itemView;
        ((TextView) view.findViewById(R.id.history_title)).setText(history.getTitle());
        ((TextView) view.findViewById(R.id.history_number)).setText(history.getNumber());
        ((TextView) view.findViewById(R.id.history_date)).setText(history.getDate());
        ((TextView) view.findViewById(R.id.history_amount)).setText(history.getAmount());
        ((TextView) view.findViewById(R.id.history_id)).setText(history.getId());
        TextView status = view.findViewById(R.id.history_status);
        status.setText(history.getStatus());
        // Zero counts as no color resource, so setTextColor is skipped and the text keeps its
        // current color.
        if (history.getStatusColor() != 0) {
            status.setTextColor(ContextCompat.getColor(this.context, history.getStatusColor()));
        }
        // The position is read at click time, not bind time, so later insertions or removals still
        // give the current index; it can be NO_POSITION (-1) while the row is being removed.
        view.setOnClickListener(v -> ((Function1<Object, ?>) this.listener).invoke(row.getBindingAdapterPosition()));
    }

    /** The view of one row. */
    public static final class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
