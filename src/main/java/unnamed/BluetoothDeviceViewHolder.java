package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of PrinterDialog's device list (item_printer); a tap selects its printer. */
public final class BluetoothDeviceViewHolder extends RecyclerView.ViewHolder {
    public final BluetoothDeviceBinding binding;
    public final PrinterDialog printerDialog;

    public BluetoothDeviceViewHolder(BluetoothDeviceBinding binding, PrinterDialog printerDialog) {
        super(binding.getRoot());
        this.binding = binding;
        this.printerDialog = printerDialog;
    }

    /** Drops the highlight of the tapped row before its printer is taken. */
    public final void clearSelection() {
        this.binding.itemLayout.setSelected(false);
    }
}
