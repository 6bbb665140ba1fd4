/*
 * Handles taps on the camera screen's controls. One listener class serves several buttons, and the
 * int given to the constructor picks which action onClick runs: 0 cancels and closes the activity,
 * 1 toggles the torch and flash mode, 2 saves a photo into the activity's output directory, and
 * any other value flips the lens and rebuilds and rebinds every CameraX use case. All state lives
 * on the shared CameraActivity: its binding, camera, provider, use cases and the static
 * captureMode. The flash toggle writes captureMode and the rebind reads it.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;


import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import androidx.camera.lifecycle.ProcessCameraProvider;
import java.util.LinkedHashSet;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import kotlin.text.StringsKt;

public final class CameraClickListener
        implements View.OnClickListener {
    /**
     * Action selector, fixed at construction; see onClick for what each value does.
     */
    public final int switching_field;
    /**
     * Activity whose views, camera, provider and use cases every branch reads or replaces.
     */
    public final CameraActivity activity;

    @Override
    public final void onClick(View view) {
        int i = switching_field;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                String[] permissions = CameraActivity.REQUIRED_PERMISSIONS;
                // Result code 0 is Activity.RESULT_CANCELED, so the caller gets a cancel with no
                // data before the activity finishes.
                cameraActivity.setResult(0);
                cameraActivity.finish();
                return;
            case 1:
                // The toggle acts only when nothing is bound yet or the bound camera reports a
                // flash unit. A camera without flash ignores the tap.
                if (cameraActivity.camera == null || cameraActivity.camera.getCameraInfo().hasFlashUnit()) {
                    int currentMode = CameraActivity.captureMode;
                    // captureMode alternates between 1 and 2. Any other stored value leaves the
                    // mode, torch and icon unchanged.
                    if (currentMode == 1) {
                        CameraActivity.captureMode = 2;
                        Camera boundCamera = cameraActivity.camera;
                        // camera is null before the first bind. The mode and icon still change,
                        // and the next rebind reads the new captureMode.
                        if (boundCamera != null) {
                            boundCamera.getCameraControl().enableTorch(false);
                        }
                        CameraBinding cameraActivityBinding = cameraActivity.binding;
                        if (cameraActivityBinding == null) {
                            fa1.throwUninitialized("binding");
                            throw null;
                        }
                        cameraActivityBinding.flashButton.setImageResource(2131231006);
                        return;
                    } else if (currentMode == 2) {
                        CameraActivity.captureMode = 1;
                        Camera boundCamera2 = cameraActivity.camera;
                        if (boundCamera2 != null) {
                            boundCamera2.getCameraControl().enableTorch(true);
                        }
                        CameraBinding cameraActivityBinding2 = cameraActivity.binding;
                        if (cameraActivityBinding2 == null) {
                            fa1.throwUninitialized("binding");
                            throw null;
                        }
                        cameraActivityBinding2.flashButton.setImageResource(2131231005);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                String[] permissions2 = CameraActivity.REQUIRED_PERMISSIONS;
                CameraBinding cameraActivityBinding3 = cameraActivity.binding;
                if (cameraActivityBinding3 == null) {
                    fa1.throwUninitialized("binding");
                    throw null;
                }
                // Visibility 0 is View.VISIBLE. The spinner is shown and the capture button
                // disabled before takePicture, so taps cannot start a second capture while the
                // button stays disabled.
                cameraActivityBinding3.loadingView.setVisibility(0);
                CameraBinding cameraActivityBinding4 = cameraActivity.binding;
                if (cameraActivityBinding4 == null) {
                    fa1.throwUninitialized("binding");
                    throw null;
                }
                cameraActivityBinding4.captureButton.setEnabled(false);
                // When no ImageCapture has been built, nothing is captured and the loading state
                // is undone at once: 8 is View.GONE and the button is enabled again.
                ImageCapture imageCapture = cameraActivity.imageCapture;
                if (imageCapture != null) {
                    File file = cameraActivity.outputDirectory;
                    if (file == null) {
                        fa1.throwUninitialized("outputDirectory");
                        throw null;
                    }
                    // File name is photoLabel without commas, then "_", a timestamp to the
                    // millisecond, then ".jpg". Millisecond precision keeps captures taken in
                    // quick succession from sharing a name.
                    StringBuilder sb = new StringBuilder();
                    // Commas are removed, so a photoLabel of "front,side" becomes "frontside".
                    // Locale.US keeps the timestamp digits ASCII whatever the device language.
                    sb.append(StringsKt.replace(cameraActivity.photoLabel, ",", "", false));
                    sb.append("_");
                    Locale locale = Locale.US;
                    sb.append(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(Long.valueOf(System.currentTimeMillis())));
                    sb.append(".jpg");
                    File file2 = new File(file, sb.toString());
                    ImageCapture.OutputFileOptions clickHolder = new ImageCapture.OutputFileOptions.Builder(file2).build();
                    // takePicture delivers its result to the callback on the main executor, and
                    // the callback is given the same File the image is written to.
                    Executor mainExecutor = ErrorHandlerKt.mainExecutor(cameraActivity);
                    final CallbackWrapper captureCallback = new CallbackWrapper(21, cameraActivity, file2);
                    imageCapture.takePicture(clickHolder, mainExecutor, captureCallback);
                    return;
                }
                cameraActivityBinding4.loadingView.setVisibility(8);
                cameraActivityBinding4.captureButton.setEnabled(true);
                return;
            default:
                String[] permissions3 = CameraActivity.REQUIRED_PERMISSIONS;
                // captureSide alternates between 0 and 1, CameraX's LENS_FACING_FRONT and
                // LENS_FACING_BACK, so each tap selects the other lens.
                cameraActivity.captureSide = cameraActivity.captureSide == 0 ? 1 : 0;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                CameraBinding cameraActivityBinding5 = cameraActivity.binding;
                if (cameraActivityBinding5 == null) {
                    fa1.throwUninitialized("binding");
                    throw null;
                }
                // Real metrics give the full display size including system bars, and the
                // aspect-ratio choice below is based on that size.
                cameraActivityBinding5.previewContainer.getDisplay().getRealMetrics(displayMetrics);
                Log.d("CameraXBasic", "Screen metrics: " + displayMetrics.widthPixels + " x " + displayMetrics.heightPixels);
                // Worked example: a 1080 x 2340 screen gives 2340 / 1080 ≈ 2.17, which is 0.83
                // from 4/3 but 0.39 from 16/9, so aspectRatio becomes 1. A tie goes to 0.
                double max = (double) Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                double min = (double) Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                // 0 when the screen is closer to 4:3, 1 when it is closer to 16:9
                int aspectRatio = Math.abs((max / min) - 1.3333333333333333d) <= Math.abs((max / min) - 1.7777777777777777d) ? 0 : 1;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Preview aspect ratio: ");
                sb2.append(aspectRatio);
                Log.d("CameraXBasic", sb2.toString());
                CameraBinding cameraActivityBinding6 = cameraActivity.binding;
                if (cameraActivityBinding6 == null) {
                    fa1.throwUninitialized("binding");
                    throw null;
                }
                // Rotation is read from the preview's display, so all three use cases share the
                // current orientation.
                int rotation = cameraActivityBinding6.previewContainer.getDisplay().getRotation();
                ProcessCameraProvider cameraProviderHolder = cameraActivity.cameraProvider;
                if (cameraProviderHolder != null) {
                    int lensFacing = cameraActivity.captureSide;
                    MiscUtils.requireStateWithMessage("The specified lens facing is invalid.", lensFacing != -1);
                    final CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
                    // Preview, ImageCapture and ImageAnalysis are all rebuilt with the same ratio
                    // and rotation, and they replace the activity's previous instances.
                    cameraActivity.preview = new Preview.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                    // The new ImageCapture takes its flash mode (1 on, 2 off) from the static
                    // torch-toggle state, so an earlier toggle carries over.
                    int mode = CameraActivity.captureMode;
                    // Capture mode 0 is ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY.
                    cameraActivity.imageCapture = new ImageCapture.Builder().setCaptureMode(0).setTargetAspectRatio(aspectRatio)
                            .setTargetRotation(rotation).setFlashMode(mode).build();
                    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setTargetAspectRatio(aspectRatio).setTargetRotation(rotation).build();
                    ExecutorService executorService = cameraActivity.cameraExecutor;
                    if (executorService != null) {
                        final CallbackWrapper luminosityAnalyzer = new CallbackWrapper(new ThreadPoolHelper(1));
                        // The analyzer runs on the camera executor.
                        imageAnalysis.setAnalyzer(executorService, luminosityAnalyzer);
                        cameraActivity.imageAnalysis = imageAnalysis;
                        // unbindAll releases every use case bound to the previous lens, so only
                        // the new set is attached to the activity's lifecycle.
                        cameraProviderHolder.unbindAll();
                        try {
                            // bindToLifecycle opens the selected lens and ties the use cases to
                            // the activity's lifecycle. The returned Camera is stored so that the
                            // torch toggle controls the new device. Any exception, such as no
                            // camera matching the selector, goes to the catch and is shown as an
                            // error.
                            Camera boundCamera3 = cameraActivity.camera = cameraProviderHolder.bindToLifecycle(cameraActivity, cameraSelector, cameraActivity.preview, cameraActivity.imageCapture, cameraActivity.imageAnalysis);
                            CameraBinding cameraActivityBinding7 = cameraActivity.binding;
                            if (cameraActivityBinding7 != null) {
                                ImageView imageView = cameraActivityBinding7.flashButton;
                                CameraInfo cameraInfo = boundCamera3.getCameraInfo();
                                // The flash button is hidden (8, View.GONE) when the new camera
                                // reports no flash unit, and shown (0) otherwise.
                                imageView.setVisibility((cameraInfo == null || !cameraInfo.hasFlashUnit()) ? 8 : 0);
                                Preview previewUseCase = cameraActivity.preview;
                                if (previewUseCase != null) {
                                    CameraBinding cameraActivityBinding8 = cameraActivity.binding;
                                    if (cameraActivityBinding8 != null) {
                                        // Attaching the surface provider after binding sends
                                        // frames from the newly bound camera to the on-screen
                                        // preview.
                                        previewUseCase.setSurfaceProvider(cameraActivityBinding8.previewContainer.getSurfaceProvider());
                                        return;
                                    }
                                    fa1.throwUninitialized("binding");
                                    throw null;
                                }
                                return;
                            }
                            fa1.throwUninitialized("binding");
                            throw null;
                        } catch (Exception e) {
                            cameraActivity.showError("Use case binding failed: " + e.getMessage());
                            return;
                        }
                    } else {
                        fa1.throwUninitialized("cameraExecutor");
                        throw null;
                    }
                } else {
                    // With no camera provider nothing is rebuilt or bound. Only the log records
                    // the failure.
                    Logger.error("Camera initialization failed.");
                    return;
                }
        }
    }

    /**
     * i is stored as switching_field and decides which branch onClick takes.
     */
    public CameraClickListener(CameraActivity cameraActivity, int i) {
        this.switching_field = i;
        this.activity = cameraActivity;
    }
}
