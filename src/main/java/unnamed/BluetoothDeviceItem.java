package unnamed;

import android.bluetooth.BluetoothDevice;

/** A Bluetooth printer in the printer list: the device, its name (null when unknown) and address. */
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
