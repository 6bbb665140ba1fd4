/*
 * Binds an item_printer row. The static table maps each view id to the number the layout binding
 * uses for it. The binding has no variables or observed fields, so its dirty state is one flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Generated-style binding of item_printer; the layout binds no expressions.
 */
public final class ItemPrinterBinding extends BluetoothDeviceBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.item_layout, 1);
        viewsWithIds.put(R.id.address_text, 2);
        viewsWithIds.put(R.id.name_text, 3);
        viewsWithIds.put(R.id.icon_image, 5);
    }

    public final CardView rootCard;

    public ItemPrinterBinding(View root, ImageView iconImage, CardView rootCard, TextView nameText, TextView addressText) {
        super(root, iconImage, rootCard, nameText, addressText);
        this.rootCard = rootCard;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and hasPendingBindings reports true
            // until executeBindings resets the flags to zero.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
