package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.print.PrinterActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The Bluetooth printer dialog of PrinterActivity: lists the paired and nearby devices, connects
 * to the one tapped (pairing it first when needed) or to the printer saved in prefs
 * "print"/"printAddress", shows the connected printer, and hands it to the activity, which prints
 * the receipt through the socket (ESC/POS over the serial port profile).
 */
public final class PrinterDialog extends Dialog {
    /** The serial port profile, the service a Bluetooth receipt printer offers. */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final PrinterActivity printerActivity;
    public BluetoothAdapter adapter;
    /** The printer connected last, the one whose row the dialog shows. */
    public BluetoothDevice device;
    /** The device last tapped in the list. */
    public BluetoothDevice selectedDevice;
    /** The device the open socket is connected to. */
    public BluetoothDevice connectedDevice;
    public BluetoothSocket socket;
    public boolean initialized;
    public boolean connecting;
    public Dialog loadingDialog;
    public ProgressDialog progressDialog;
    public String lastError;
    public MultiTypeAdapter deviceAdapter;
    public final ArrayList<Object> devices = new ArrayList<>();

    /** Message 0: the receipt went to the printer, so the connecting progress closes. */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        dismissProgress();
        return true;
    });

    /** Adds each device a discovery finds to the list. */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                addDevice(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        }
    };

    /** Connects to the selected device once its pairing succeeds. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice bonded = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            if (bonded == null || selectedDevice == null || !bonded.getAddress().equals(selectedDevice.getAddress())) {
                return;
            }
            if (state == BluetoothDevice.BOND_BONDED || state == BluetoothDevice.BOND_NONE) {
                try {
                    getContext().unregisterReceiver(this);
                } catch (IllegalArgumentException e) {
                    lastError = e.getMessage();
                }
            }
            if (state == BluetoothDevice.BOND_BONDED) {
                progressDialog = ProgressDialog.show(getContext(), "Connecting...",
                        bonded.getName() + " : " + bonded.getAddress(), true, false);
                connecting = true;
                connect();
            }
        }
    };

    public PrinterDialog(Context context, PrinterActivity printerActivity) {
        super(context);
        this.printerActivity = printerActivity;
        setContentView(R.layout.dialog_printer);
    }

    public final BluetoothSocket getBluetoothSocket() {
        return this.socket;
    }

    /**
     * Bluetooth is on and its permissions are held: shows the dialog; the first time it lists the
     * printers, later a connected printer prints at once.
     */
    public final void onBluetoothReady() {
        BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager != null ? manager.getAdapter() : null;
        if (!isShowing()) {
            show();
        }
        Intrinsics.launch(LifecycleOwnerKt.getLifecycleScope(this.printerActivity), null, new CoroutineTask(this, null, 5), 3);
    }

    /** A permission the print flow asked for was granted: the flow goes on with its next check. */
    public final void onPermissionGranted() {
        this.printerActivity.printBluetooth();
    }

    /**
     * Fills the list with the paired devices, looks for nearby ones, and reconnects to the saved
     * printer when it is paired.
     */
    public final void initialize() {
        RecyclerView list = findViewById(R.id.printer_list);
        this.deviceAdapter = new MultiTypeAdapter(this);
        list.setAdapter(this.deviceAdapter);
        getContext().registerReceiver(this.bluetoothReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        String saved = getContext().getSharedPreferences("print", 0).getString("printAddress", null);
        try {
            if (this.adapter == null) {
                return;
            }
            for (BluetoothDevice paired : this.adapter.getBondedDevices()) {
                addDevice(paired);
                if (paired.getAddress().equals(saved) && (this.socket == null || !this.socket.isConnected())) {
                    this.selectedDevice = paired;
                    this.progressDialog = ProgressDialog.show(getContext(), "Connecting...",
                            paired.getName() + " : " + paired.getAddress(), true, false);
                    this.connecting = true;
                    connect();
                }
            }
            this.adapter.startDiscovery();
        } catch (SecurityException e) {
            this.lastError = e.getMessage();
        }
    }

    /**
     * Opens a socket to the selected device off the main thread; connected, the dialog shows the
     * printer and the receipt prints (CoroutineTask 5), else the failure is shown.
     */
    public final void connect() {
        BluetoothDevice target = this.selectedDevice;
        this.loadingDialog = this.progressDialog;
        new Thread(() -> {
            try {
                if (this.adapter != null) {
                    this.adapter.cancelDiscovery();
                }
                if (this.socket != null) {
                    this.socket.close();
                }
                BluetoothSocket opened = target.createRfcommSocketToServiceRecord(SERIAL_PORT);
                try {
                    opened.connect();
                } catch (IOException | SecurityException e) {
                    try {
                        opened.close();
                    } catch (IOException ignored) {
                    }
                    throw e;
                }
                this.socket = opened;
                this.connectedDevice = target;
                this.device = target;
            } catch (IOException | SecurityException e) {
                this.lastError = e.getMessage();
            }
            this.handler.post(() -> {
                this.connecting = false;
                if (this.socket != null && this.socket.isConnected()) {
                    Intrinsics.launch(LifecycleOwnerKt.getLifecycleScope(this.printerActivity), null, new CoroutineTask(this, null, 5), 3);
                } else {
                    dismissProgress();
                    Toast.makeText(getContext(), "Gagal terhubung ke printer: " + this.lastError, Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    /** A printer tapped in the list: connects to it, pairing it first when it isn't paired. */
    public final void select(BluetoothDevice tapped) {
        this.selectedDevice = tapped;
        try {
            if (tapped.getBondState() != BluetoothDevice.BOND_BONDED) {
                getContext().registerReceiver(this.receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
                tapped.createBond();
                return;
            }
            this.progressDialog = ProgressDialog.show(getContext(), "Connecting...",
                    tapped.getName() + " : " + tapped.getAddress(), true, false);
        } catch (SecurityException e) {
            this.lastError = e.getMessage();
            return;
        }
        this.connecting = true;
        connect();
    }

    /** Adds a device to the list once, by its address. */
    public final void addDevice(BluetoothDevice found) {
        if (found == null) {
            return;
        }
        for (Object row : this.devices) {
            if (((BluetoothDeviceItem) row).address.equals(found.getAddress())) {
                return;
            }
        }
        String name;
        try {
            name = found.getName();
        } catch (SecurityException e) {
            name = null;
        }
        this.devices.add(new BluetoothDeviceItem(found, name, found.getAddress()));
        if (this.deviceAdapter != null) {
            ((ItemListHolder) this.deviceAdapter.delegate).setItems(new ArrayList<>(this.devices));
        }
    }

    private void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
