package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of a Bluetooth printer row (item_printer): icon, name and address, and the row
 * that takes the click.
 */
public abstract class BluetoothDeviceBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final View itemLayout;
    public final TextView nameText;
    public final TextView addressText;
    public long dirtyFlags;

    public BluetoothDeviceBinding(View root, ImageView iconImage, View itemLayout, TextView nameText, TextView addressText) {
        super((Object) null, root, 0);
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
