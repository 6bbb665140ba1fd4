package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row of the app's adapters: a RecyclerView.ViewHolder. */
public class HolderBase extends RecyclerView.ViewHolder {

    public HolderBase(View itemView) {
        super(itemView);
    }
}
