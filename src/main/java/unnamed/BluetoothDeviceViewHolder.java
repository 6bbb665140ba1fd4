package unnamed;

/** A row of the printer list (MultiTypeAdapter id 15): its binding and the dialog it reports to. */
public final class BluetoothDeviceViewHolder extends HolderBase {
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
