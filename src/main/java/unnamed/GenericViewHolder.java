package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that only holds its view: a plain androidx RecyclerView.ViewHolder. */
public class GenericViewHolder extends HolderBase {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
