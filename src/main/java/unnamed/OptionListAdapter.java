/*
 * Shows each string of the options list as one row of the platform's single-text layout. Binding
 * formats the string as currency and attaches a click listener that hands the raw string, not the
 * formatted text, to the listener. The list is kept by reference, so the row count always follows
 * its current size.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The withdrawal amounts of DownlineWithdrawFragment, each shown as currency; a tapped amount goes
 * to the listener, which asks to confirm the withdrawal.
 */
public final class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.Holder> {
    public final Context context;
    public final List<String> options;
    public final Binder2 listener;

    public OptionListAdapter(Context context, List<String> options, Binder2 listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(this.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new Holder(row);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // The click listener captures this option at bind time. A recycled holder gets a new
        // listener on each bind, so it never sends the option of an earlier position.
        final String option = this.options.get(position);
        // Options must be plain decimal integers, because Long.parseLong throws on anything else,
        // such as a value with a thousands separator.
        holder.text.setText(MiscUtils.formatCurrency(Long.parseLong(option), true));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionListAdapter.this.listener.invoke(option);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            this.text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
