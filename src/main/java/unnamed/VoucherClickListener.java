package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import java.util.ArrayList;

/**
 * Icons of a voucher row in ManageVoucherFragment's list. (adapter, position) is the scan icon:
 * it opens the barcode scanner, whose "barcode" result carries the code as "nilai_awal" and this
 * row's "position". (position, adapter) is the remove icon: the row leaves the list.
 */
public final class VoucherClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final boolean remove;

    public VoucherClickListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.remove = false;
    }

    public VoucherClickListener(int position, MultiTypeAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.remove = true;
    }

    @Override
    public final void onClick(View view) {
        if (this.remove) {
            ArrayList vouchers = (ArrayList) this.adapter.data;
            if (this.position >= 0 && this.position < vouchers.size()) {
                vouchers.remove(this.position);
                this.adapter.notifyItemsRemoved(this.position, 1);
                // The rows below move up; rebinding gives their icons and hints the new positions.
                this.adapter.notifyItemRangeChanged(this.position, vouchers.size() - this.position);
            }
            return;
        }
        Bundle args = new Bundle();
        args.putString("value", "nilai_awal");
        args.putInt("position", this.position);
        Navigation.findNavController(view).navigate(2131362821, args);
    }
}
