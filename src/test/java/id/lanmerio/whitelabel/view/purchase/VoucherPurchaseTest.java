package id.lanmerio.whitelabel.view.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/**
 * Injecting vouchers, from the home's Voucher tile and the way picked in its sheet: a single code, typed or scanned from its QR code, is ordered like a number
 * after the operator is picked in the selector; a range's two code fields build the codes between
 * them, at most ten.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoucherPurchaseTest {
    /** The selector's sheet of operators, its first one tapped. */
    static void pickFirstOperator(PurchaseActivity purchase) throws InterruptedException {
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "selector") != null));
        pickFirstOperator(purchase, R.id.selector);
    }

    /** The same from the selector with that id. */
    static void pickFirstOperator(PurchaseActivity purchase, int selector) throws InterruptedException {
        purchase.findViewById(selector).performClick();
        assertTrue(AppRun.waitFor(() -> purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit") != null
                && ((DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit")).getDialog() != null));
        RecyclerView operators = ((DialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("sheet_deposit"))
                .getDialog().findViewById(R.id.buy_detail_recycler_view_02ec);
        assertTrue(AppRun.waitFor(() -> operators.getChildCount() > 0));
        operators.getChildAt(0).performClick();
    }

    /** The home's Voucher tile, the way its codes are injected picked in the sheet it opens: the voucher screen. */
    static PurchaseActivity fromHome(String phone, String pin, String way) throws Exception {
        PrepaidPurchaseTest.tapTile(phone, pin, 0, "Voucher");
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView ways = sheet.findViewById(R.id.buy_detail_recycler_view_02ec);
        assertTrue(AppRun.waitFor(() -> ways.getChildCount() == 2));
        for (int i = 0; i < 2; i++) {
            if (AppRun.texts(ways.getChildAt(i)).contains(way)) {
                ways.getChildAt(i).performClick();
            }
        }
        Intent voucher = AppRun.nextStarted(5000);
        assertEquals(way, voucher.getStringExtra("inject_voucher"));
        assertFalse(sheet.isShowing());
        return Robolectric.buildActivity(PurchaseActivity.class, voucher).setup().get();
    }

    /** The code field of the voucher list's row. */
    static TextView row(ManageVoucherFragment list, int index) {
        return ((com.google.android.material.textfield.TextInputLayout) list.recyclerviewDetailVoucher.getChildAt(index).findViewById(R.id.input_layout)).getEditText();
    }

    @Test
    public void injectsSingleVoucherCodes() throws Exception {
        PurchaseActivity purchase = fromHome(AppRun.PHONE, AppRun.PIN, "Inject Voucher Satuan");
        pickFirstOperator(purchase);
        RecyclerView products = purchase.findViewById(R.id.recycler_view_03fd);
        assertTrue(AppRun.waitFor(() -> products.getChildCount() > 0 && PrepaidPurchaseTest.text(purchase, R.id.product_name_view).equals("Telkomsel 5.000")));
        assertTrue(AppRun.view(purchase, "target_number_second") == null); // one code field
        ((TextView) purchase.findViewById(R.id.destination_number)).setText("0812000111222");
        assertEquals("1/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));

        // "Detail Voucher" lists the typed code; a second code is added there and both are saved.
        purchase.findViewById(R.id.detail_voucher_button).performClick();
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(AppRun.waitFor(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ManageVoucherFragment && f.getView() != null)));
        ManageVoucherFragment list = (ManageVoucherFragment) host.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ManageVoucherFragment).findFirst().get();
        assertTrue(AppRun.waitFor(() -> list.recyclerviewDetailVoucher.getChildCount() == 1));
        assertEquals("0812000111222", String.valueOf(row(list, 0).getText()));
        list.buttonAddVoucher.performClick();
        assertTrue(AppRun.waitFor(() -> list.recyclerviewDetailVoucher.getChildCount() == 2));
        assertEquals("2/10", String.valueOf(list.textviewTotalVoucherValue.getText()));
        row(list, 1).setText("0812000333444");
        list.buttonSaveVoucher.performClick();
        assertTrue(AppRun.waitFor(() -> PrepaidPurchaseTest.text(purchase, R.id.destination_number).equals("0812000111222,+lainnya...")));
        assertEquals("2/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));

        // Each code is ordered.
        long before = AppRun.balance(AppRun.PHONE, AppRun.PIN);
        PrepaidPurchaseTest.buyFirst(purchase, AppRun.PIN);
        assertTrue(AppRun.waitFor(() -> {
            try {
                return AppRun.balance(AppRun.PHONE, AppRun.PIN) == before - 2 * (6500 - 32);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Each order opens its status screen; Robolectric hands the latest first, so the first code's is the last.
        Intent detail = AppRun.nextStarted(15000);
        for (Intent next = detail; next != null; next = shadowOf(AppRun.app()).getNextStartedActivity()) {
            detail = next;
        }
        assertNotNull(detail);
        Activity status = Robolectric.buildActivity(PurchaseActivity.class, detail).setup().get();
        assertTrue(AppRun.waitFor(() -> status.findViewById(R.id.msg_status) != null && PrepaidPurchaseTest.text(status, R.id.msg_status).contains("0812000111222")));
    }

    @Test
    public void aRangeHoldsAtMostTenCodes() throws Exception {
        PurchaseActivity purchase = fromHome(AppRun.PHONE, AppRun.PIN, "Inject Voucher Berurutan");
        NavHostFragment host = (NavHostFragment) purchase.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(AppRun.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof PurchasePrabayarFragment));
        PurchasePrabayarFragment screen = (PurchasePrabayarFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(AppRun.view(purchase, "target_number_second") != null);

        ((TextView) purchase.findViewById(R.id.destination_number)).setText("1001");
        ((TextView) purchase.findViewById(R.id.destination_number_second)).setText("1010");
        assertEquals("10/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));
        assertEquals(10, screen.voucherList.size());

        // Eleven codes are refused: the list is emptied.
        ((TextView) purchase.findViewById(R.id.destination_number_second)).setText("1011");
        assertEquals(0, screen.voucherList.size());
        assertEquals("1/10", PrepaidPurchaseTest.text(purchase, R.id.total_voucher_value));
    }

    /**
     * The scan button opens the scanner on the device's camera (Robolectric's); a voucher's QR code
     * in the middle of a preview frame is decoded and its serial (sn=, at most 12 digits) comes back into the code field.
     */
    @Test
    public void aScannedVoucherFillsTheCodeField() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        PurchaseActivity purchase = fromHome(AppRun.PHONE, AppRun.PIN, "Inject Voucher Satuan");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "scan_barcode_button") != null));
        purchase.findViewById(R.id.scan_barcode_button).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(purchase, R.id.nav_host_fragment) instanceof ScanBarcodeFragment));
        BarcodeView preview = ((ScanBarcodeFragment) AppRun.shownIn(purchase, R.id.nav_host_fragment)).barcodeView;

        // The camera opens and is sized; the preview's texture (which Robolectric draws none for) becomes available.
        assertTrue(AppRun.waitFor(() -> preview.getPreviewSize() != null));
        TextureView surface = (TextureView) preview.getChildAt(0);
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, surface.getWidth(), surface.getHeight());
        Method manager = CameraInstance.class.getDeclaredMethod("getCameraManager");
        manager.setAccessible(true);
        CameraManager camera = (CameraManager) manager.invoke(preview.getCameraInstance());
        assertTrue(AppRun.waitFor(() -> shadowOf(camera.getCamera()).isPreviewing()));

        // A frame (NV21: the luminance plane, then the colour) with the voucher's QR code in the middle.
        Size size = camera.getNaturalPreviewSize();
        Rect crop = preview.getPreviewFramingRect(); // the part of a frame the decoder reads
        int side = Math.min(crop.width(), crop.height()) - 20;
        BitMatrix code = new QRCodeWriter().encode("sn=123456789012345", BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xFF);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(crop.centerY() - side / 2 + y) * size.width + crop.centerX() - side / 2 + x] = 0;
                }
            }
        }
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        // Once the decoder asks the camera for its next frame (a one-shot preview callback), the camera delivers this one.
        Field asked = ShadowCamera.class.getDeclaredField("previewCallback");
        asked.setAccessible(true);
        assertTrue(AppRun.waitFor(() -> {
            try {
                return asked.get(shadowOf(camera.getCamera())) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        shadowOf(camera.getCamera()).invokePreviewCallback(frame);
        assertTrue(AppRun.waitFor(() -> AppRun.shownIn(purchase, R.id.nav_host_fragment) instanceof PurchasePrabayarFragment));
        assertTrue(AppRun.waitFor(() -> AppRun.view(purchase, "destination_number") != null));
        assertEquals("123456789012", PrepaidPurchaseTest.text(purchase, R.id.destination_number));
    }
}
