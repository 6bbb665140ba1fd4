/*
 * Adapts a list of Detail items into one row layout each, with no view types. The key and value
 * texts come straight from the item, and tapping a copyable value writes it to the clipboard and
 * shows a short toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.model.Detail;

import java.util.List;

/**
 * Label/value rows of a detail list. A row whose visible flag is false is hidden; tapping the value
 * of a row marked isCopy copies it.
 */
public final class DetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List data;

    public DetailListAdapter(List data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return this.data != null ? this.data.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, and the holder is an anonymous subclass because it keeps
        // nothing but itemView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_type_0ab, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each item must be a Detail, or the cast fails.
        Detail detail = (Detail) this.data.get(position);
        View row = holder.itemView;
        // The right icon is hidden on every row, since these rows have no action besides copying.
        row.findViewById(R.id.right_icon).setVisibility(View.GONE);
        row.setVisibility(Boolean.FALSE.equals(detail.getVisible()) ? View.GONE : View.VISIBLE);
        // The zero height keeps a hidden row from leaving a gap in the list; a null visible flag
        // counts as shown.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Boolean.FALSE.equals(detail.getVisible()) ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) row.findViewById(R.id.key_text)).setText(detail.getKey());
        TextView value = (TextView) row.findViewById(R.id.value_text);
        value.setText(detail.getValue());
        if (Boolean.TRUE.equals(detail.isCopy())) {
            value.setOnClickListener(v -> {
                Context context = v.getContext();
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("Copied Text", detail.getValue()));
                Toast.makeText(context, "Berhasil disalin", Toast.LENGTH_SHORT).show();
            });
        } else {
            // Holders are recycled, so a row that was copyable before must lose its old listener
            // here.
            value.setOnClickListener(null);
        }
    }
}
