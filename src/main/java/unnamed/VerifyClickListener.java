package unnamed;

import android.view.View;

/**
 * A tapped verification method of ContentAdapter's type-0 list (kind 11): the method at position
 * goes to the adapter's action (its extra).
 */
public final class VerifyClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int position;
    public final int kind;

    public VerifyClickListener(ContentAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Binder2) this.adapter.extra).invoke(this.adapter.items.get(this.position));
    }
}
