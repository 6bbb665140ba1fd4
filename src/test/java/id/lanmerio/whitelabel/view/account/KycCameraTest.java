package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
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

/** The verification request's photos are taken on CameraActivity, which runs CameraX on the device's camera. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class KycCameraTest {
    /** A back camera with a flash, as Robolectric's camera service lists it (JPEG, YUV and preview outputs). */
    static void backCamera() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(back).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(33, new Size(1280, 720)).addOutputSize(34, new Size(1280, 720)).addOutputSize(35, new Size(1280, 720)).build());
        shadowOf(back).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(back).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0});
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) AppRun.app().getSystemService(CameraManager.class)).addCamera("0", back);
    }

    /**
     * The KTP card's guide opens the camera screen for "KTP"; allowed the camera, it binds CameraX
     * to the back camera; closing it hands back no photo.
     */
    @Test
    public void ktpPhotoOpensTheCameraOnTheBackLens() throws Exception {
        AppRun.member("081377770204", "112233", 0);
        backCamera();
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
            camera.findViewById(R.id.close_button).performClick();
            assertTrue(camera.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        } finally {
            ProcessCameraProvider.getInstance(camera).get().shutdownAsync().get();
        }
    }
}
