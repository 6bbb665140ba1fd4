package id.lanmerio.whitelabel.view.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBluetoothDevice;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;
import unnamed.PrinterDialog;

/** PrinterActivity as a transaction's detail opens it: the receipt from the stand-in, a Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PrintReceiptTest {
    /** A prepaid order of the account made at the stand-in, and the intent its detail's print button builds. */
    static Intent printIntent(String phone, String pin) throws Exception {
        AppRun.signedIn(phone, pin);
        String token = AppRun.app().getSharedPreferences("account", 0).getString("token", null);
        String product = AppRun.post("api/prabayar/product", "{\"operator_id\":1}", token).getAsJsonArray("data").get(0).getAsJsonObject().get("product_id").getAsString();
        JsonObject order = AppRun.post("api/prabayar/order", "{\"product_id\":\"" + product + "\",\"destination\":\"081311112222\",\"pin\":\"" + pin + "\"}", token);
        JsonObject customer = AppRun.post("api/customer", null, token).getAsJsonObject("data");
        return new Intent(AppRun.app(), PrinterActivity.class).putExtra("token", token).putExtra("type", "prabayar")
                .putExtra("id", order.getAsJsonObject("data").get("id").getAsString()).putExtra("userInfoString", customer.toString());
    }

    @Test
    public void theReceiptGoesToThePrinterWithTheSerialBold() throws Exception {
        Intent intent = printIntent(AppRun.PHONE, AppRun.PIN);
        AppRun.start();
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("RPP02N");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothManager bluetooth = (BluetoothManager) AppRun.app().getSystemService(Context.BLUETOOTH_SERVICE);
        shadowOf(bluetooth.getAdapter()).setEnabled(true);
        shadowOf(bluetooth.getAdapter()).setBondedDevices(Set.of(printer));

        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class, intent).setup().get();
        EditText receipt = activity.findViewById(R.id.editextLayout);
        assertTrue(AppRun.waitFor(() -> receipt.getText().toString().contains("SN/Ref:")));
        assertTrue(receipt.isEnabled());

        activity.findViewById(R.id.button).performClick();
        PrinterDialog dialog = activity.getPrinterDialog();
        RecyclerView list = dialog.findViewById(R.id.printer_list);
        assertTrue(AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(AppRun.waitFor(() -> dialog.socket != null && !dialog.isShowing()));
        assertEquals("00:11:22:33:44:55", activity.getSharedPreferences("print", 0).getString("printAddress", null));

        InputStream sink = shadowOf(dialog.socket).getOutputStreamSink();
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        String bytes = new String(sent, StandardCharsets.ISO_8859_1);
        String text = receipt.getText().toString();
        String sn = text.substring(text.indexOf("SN/Ref:\n") + 8, text.indexOf('\n', text.indexOf("SN/Ref:\n") + 8));
        // The serial's part is sent with the double-size command (GS ! 16), the rest at size 0.
        assertTrue(bytes.contains("\u001d!\u0010\u001bE\u0000\u001b-\u0000\u001ba\u0000\u001b3\u001e" + sn + "\n"));
        assertTrue(bytes.contains("\u001d!\u0000\u001bE\u0000\u001b-\u0000\u001ba\u0000\u001b3\u001e" + text.substring(0, text.indexOf(sn))));
    }

    @Test
    public void aMemberCantEditBluetoothOffAsksToTurnItOnAndShareMakesAnImage() throws Exception {
        Intent intent = printIntent("085711112222", "654321");
        AppRun.start();
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(((BluetoothManager) AppRun.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(false);

        PrinterActivity activity = Robolectric.buildActivity(PrinterActivity.class, intent).setup().get();
        EditText receipt = activity.findViewById(R.id.editextLayout);
        assertTrue(AppRun.waitFor(() -> receipt.getText().toString().contains("SN/Ref:")));
        assertFalse(receipt.isEnabled());

        activity.findViewById(R.id.button).performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.getPrinterDialog().isShowing());

        // Share makes an image of the receipt and offers it to other apps.
        activity.findViewById(R.id.share_transaction).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(share.getData().toString().startsWith("content://media/"));
    }
}
