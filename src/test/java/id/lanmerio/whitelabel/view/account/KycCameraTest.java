package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The verification request's photos are taken on CameraActivity, which runs CameraX on the device's cameras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KycCameraTest {
    /**
     * A camera as Robolectric's camera service lists it (JPEG, YUV and preview outputs): the back
     * one has a flash.
     */
    static void camera(String id, int facing, int orientation) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(33, new Size(1280, 720)).addOutputSize(34, new Size(1280, 720)).addOutputSize(35, new Size(1280, 720)).build());
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, orientation);
        shadowOf(camera).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
        shadowOf((CameraManager) AppRun.app().getSystemService(CameraManager.class)).addCamera(id, camera);
    }

    /** The camera screen's button over this word. */
    static ImageView button(Activity camera, String word) {
        View label = AccountPagesTest.find(camera.getWindow().getDecorView(), word);
        return (ImageView) ((ViewGroup) label.getParent()).getChildAt(0);
    }

    static int icon(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * The KTP card's guide opens the camera screen for "KTP"; allowed the camera, it binds CameraX
     * to the back camera. Its buttons do what their words say: "Flash" turns the torch on and off,
     * "Foto" asks CameraX for the photo (Robolectric's camera, without a preview surface, never
     * takes it), "Ganti" binds the other lens, and "Tutup" closes the screen, handing back no photo.
     */
    @Test
    public void ktpPhotoOpensTheCameraOnTheBackLens() throws Exception {
        AppRun.member("081377770204", "112233", 0);
        camera("0", CameraCharacteristics.LENS_FACING_BACK, 90);
        camera("1", CameraCharacteristics.LENS_FACING_FRONT, 270);
        AccountActivity page = AccountPagesTest.page("081377770204", "112233", "Verifikasi Akun");
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "card_view_0006") != null));
        page.findViewById(R.id.card_view_0006).performClick();
        AppRun.idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_process).performClick();
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        AppRun.allowNotifications(camera);
        try {
            assertEquals("Foto KTP", ((TextView) camera.findViewById(R.id.title_text)).getText().toString());
            assertTrue(AppRun.waitFor(() -> camera.camera != null));
            assertEquals(CameraSelector.LENS_FACING_BACK, (int) camera.camera.getCameraInfo().getLensFacing());

            ImageView flash = button(camera, "Flash");
            assertEquals(R.drawable.ic_flash_off, icon(flash));
            flash.performClick();
            assertEquals(R.drawable.ic_flash_on, icon(flash));
            flash.performClick();
            assertEquals(R.drawable.ic_flash_off, icon(flash));

            button(camera, "Foto").performClick();
            assertTrue(camera.findViewById(R.id.loading_view).isShown());

            button(camera, "Ganti").performClick();
            assertTrue(AppRun.waitFor(() -> camera.camera.getCameraInfo().getLensFacing() == CameraSelector.LENS_FACING_FRONT));
            // The capture "Foto" asked CameraX for ends with the camera it was asked of.
            assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Photo capture failed: Camera is closed.")));
            assertTrue(!camera.findViewById(R.id.loading_view).isShown());

            button(camera, "Tutup").performClick();
            assertTrue(camera.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        } finally {
            ProcessCameraProvider.getInstance(camera).get().shutdownAsync().get();
        }
    }
}
