package unnamed;

import android.view.View;


/** A list row that only holds its view (a HolderBase, so a RecyclerView.ViewHolder). */
public class GenericViewHolder extends HolderBase {

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
