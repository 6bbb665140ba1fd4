package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ListUpdateCallback;

import id.lanmerio.whitelabel.component.CpPascabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;

import kotlin.jvm.functions.Function1;

/**
 * Item clicks and list changes. (3, adapter) takes a list diff's changes to the adapter; (3 or 4,
 * adapter, item) is a row's click, handed with its item (account, product) to the adapter's
 * listener; (7, printer row, device) hands the tapped printer to the printer dialog; (11,
 * CpPascabayarSelector) takes the product picked in the selector's sheet.
 */
public final class ItemClickListener implements View.OnClickListener, ListUpdateCallback {
    public final int caseIndex;
    public final Object target;
    public final Object item;

    public ItemClickListener(int caseIndex, Object target) {
        this(caseIndex, target, null);
    }

    public ItemClickListener(int caseIndex, Object target, Object item) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (this.caseIndex == 7) {
            // A printer row (MultiTypeAdapter id 15): its device is taken by the printer dialog.
            BluetoothDeviceViewHolder row = (BluetoothDeviceViewHolder) this.target;
            row.clearSelection();
            row.printerDialog.select(((BluetoothDeviceItem) this.item).device);
            return;
        }
        if (this.caseIndex == 8) {
            // A product row (8: product, adapter) opens the purchase sheet as MultiActionClickListener's 8.
            new MultiActionClickListener(8, this.target, this.item).onClick(view);
            return;
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
        // A row's listener is the delegate, or the clickListener the report screen sets.
        ((Function1<Object, ?>) (adapter.delegate != null ? adapter.delegate : adapter.clickListener)).invoke(this.item);
    }

    /** The selector's listener hears of the product, the sheet closes and the row shows it. */
    public void onItemClick(Object value) {
        CpPascabayarSelector view = (CpPascabayarSelector) this.target;
        Pascabayar pascabayar = (Pascabayar) value;
        PascabayarCallback listener = view.onItemClickListener;
        if (listener == null) {
            throw new IllegalStateException("lateinit property onItemClickListener has not been initialized");
        }
        listener.onPascabayarResult(pascabayar);
        DialogFragment popup = view.popup;
        if (popup != null) {
            popup.dismiss();
        }
        TextView name = (TextView) view.findViewById(R.id.tv_name);
        TextView description = (TextView) view.findViewById(R.id.tv_desc);
        if (name != null) {
            name.setText(pascabayar.getProduct_name());
        }
        if (description != null) {
            description.setText(pascabayar.getDescription());
        }
    }

    @Override
    public void onInserted(int position, int count) {
        ((MultiTypeAdapter) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((MultiTypeAdapter) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((MultiTypeAdapter) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((MultiTypeAdapter) this.target).notifyItemRangeChanged(position, count, payload);
    }
}
