package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list rows (a RecyclerView view holder), with the holder flags under the names
 * the adapters and the item animator use.
 */
public class HolderBase extends RecyclerView.ViewHolder {
    public HolderBase(View itemView) {
        super(itemView);
    }

    public final void setRecyclable(boolean recyclable) {
        this.setIsRecyclable(recyclable);
    }

    /** A row that no longer stands for an adapter position (its data changed or was removed). */
    public final boolean isInvalid() {
        return this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION;
    }
}
