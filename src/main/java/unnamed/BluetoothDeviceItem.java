package unnamed;

import android.bluetooth.BluetoothDevice;

/** A printer row of PrinterDialog's device list: the device with its name and address. */
public final class BluetoothDeviceItem {
    public final BluetoothDevice device;
    public final String name;
    public final String address;

    public BluetoothDeviceItem(BluetoothDevice device, String name, String address) {
        this.device = device;
        this.name = name;
        this.address = address;
    }
}
