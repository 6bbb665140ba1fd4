package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder of a MultiTypeAdapter detail list (id 8): the value text, and the adapter its click
 * listener reports to.
 */
public final class DetailViewHolder extends HolderBase {
    public final MultiTypeAdapter adapter;
    public final TextView valueText;

    public DetailViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.valueText = (TextView) itemView.findViewById(R.id.value_text);
    }
}
