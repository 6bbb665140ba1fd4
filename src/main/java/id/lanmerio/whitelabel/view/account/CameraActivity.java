/*
 * Runs a full-screen photo capture screen. onCreate builds the layout through data binding, tints
 * the Lottie animation, creates the error dialog, then either starts the camera or asks for the
 * camera permission, wires the four buttons and picks an output directory. startCamera fetches the
 * process camera provider asynchronously and hands the completed future to a FutureRunnable on the
 * main thread. The binding, dialog, output directory and single-thread executor are all assigned
 * in onCreate and read later by listeners and onDestroy, so onCreate must finish first. The
 * intent's "type" extra drives the title, subtitle and captureSide.
 */
package id.lanmerio.whitelabel.view.account;

import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;


import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.camera.core.ImageAnalysis;
import unnamed.BaseActivity;
import unnamed.CameraBinding;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import unnamed.MessageDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.CallbackDispatcher;
import unnamed.CameraClickListener;
import unnamed.ContextHelper;
import unnamed.DelayedRunnable;
import unnamed.FutureRunnable;
import unnamed.Intrinsics;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.LottieProperty;
import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

public final class CameraActivity extends BaseActivity {

    /**
     * Only the first entry is checked, both in onCreate and in onRequestPermissionsResult, while
     * the whole array is passed to the permission request.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    /**
     * Static, so one value is shared by every instance of this activity within the process and is
     * not reset between launches.
     */
    public static int captureMode = 2;

    public ConstraintLayout constraintLayout;
    public View rootView;
    public int lensFacing;
    public CameraBinding binding;

    public Preview preview;
    public ImageCapture imageCapture;
    public ProcessCameraProvider cameraProvider;
    public ImageAnalysis imageAnalysis;
    public Camera camera;

    /**
     * Assigned at the end of onCreate: a named folder under the first external media directory, or
     * the app's internal files directory when that folder does not exist.
     */
    public File outputDirectory;
    /**
     * Single background thread created in onCreate and shut down in onDestroy; onDestroy throws if
     * onCreate never assigned it.
     */
    public ExecutorService cameraExecutor;
    public MessageDialog messageDialog;

    // 1 when the photo type is "KTP", 0 otherwise
    public int captureSide = 1;
    /**
     * Holds the intent's "type" extra and stays empty when the intent carries no extras.
     */
    public String photoLabel = "";

    /**
     * Shows the message only while a dialog exists and has not been dismissed; otherwise the call
     * does nothing. The dialog is first filled with the "Error" title and "error" kind, then shown
     * under the "sheet_loading" tag.
     */
    public final void showError(String message) {

        MessageDialog dialog = this.messageDialog;
        if (dialog != null && !dialog.isDismissed()) {
            dialog = this.messageDialog;
            if (dialog != null) {
                dialog.showMessage("Error", message, "error", null);
            }

            dialog = this.messageDialog;
            if (dialog != null) {
                dialog.show(this.getSupportFragmentManager(), "sheet_loading");
            }
        }

    }

    /**
     * Reached from onCreate when the permission is already held and from
     * onRequestPermissionsResult after a grant. Because the listener runs on the main executor,
     * the FutureRunnable work happens on the UI thread once the provider is ready.
     */
    public final void startCamera() {
        // The process-wide camera provider is initialised once; callers share its future
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(new FutureRunnable(11, this, cameraProviderFuture), ContextHelper.getMainExecutor(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        File file = null;
        // Inflated with no parent and not attached; its root becomes the content view below.
        CameraBinding inflated = (CameraBinding) DataBindingUtil.inflate(layoutInflater, 2131558428, null, false);
        this.binding = inflated;

        // Posted half a second out on the preview container, before the content view is set.
        inflated.previewContainer.postDelayed(new DelayedRunnable(9, this), 500L);
        ViewDataBinding rootBinding = this.binding;
        // Each null check on binding acts as a late-init guard: an unset field throws an
        // uninitialised-property error instead of letting a null through.
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.setContentView(rootBinding.getRoot());

        View findViewById = findViewById(2131362296);
        // getClass() serves only as a null check, so a missing view fails here with a
        // NullPointerException rather than later.
        findViewById.getClass();
        this.constraintLayout = (ConstraintLayout) findViewById;

        findViewById = findViewById(2131362911);
        findViewById.getClass();
        this.rootView = findViewById;

        View layoutView = this.constraintLayout;
        if (layoutView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }

        layoutView.setFitsSystemWindows(true);
        ConstraintLayout layout = this.constraintLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }

        // With edge-to-edge enabled, the listener receives the window insets for the layout.
        ViewCompat.setOnApplyWindowInsetsListener(layout, new CallbackDispatcher(2, this));
        layout = this.constraintLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("constraintLayout");
            throw null;
        }

        // Forces an inset dispatch now so the listener runs at once instead of waiting for the
        // next layout change.
        ViewCompat.requestApplyInsets(layout);

        CameraBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The animation starts hidden.
        currentBinding.lottieView.setVisibility(View.GONE);

        int color = getColor(2131100579);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LottieAnimationView lottieView = currentBinding.lottieView;
        // The "**" key path matches every layer, so the single color filter tints the whole
        // animation in one color.
        KeyPath keyPath = new KeyPath("**");
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        SimpleColorFilter tintColor = new SimpleColorFilter(color);
        lottieView.addValueCallback(keyPath, colorFilter, new LottieValueCallback(tintColor));

        /* Initiate dialog*/
        MessageDialog dialog = new MessageDialog(this);
        dialog.setup();
        this.messageDialog = dialog;

        String[] permissions = REQUIRED_PERMISSIONS;
        String permission = permissions[0];
        // 0 is the granted result; otherwise the request is made with code 10, the only code
        // onRequestPermissionsResult handles.
        if (ContextHelper.checkSelfPermission(this.getBaseContext(), permission) == 0) {
            this.startCamera();
        } else {
            ContextHelper.requestPermissions(this, permissions, 10);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The "" default is returned when the key is absent or maps to null, so type is never
            // null here.
            String type = extras.getString("type", "");
            type.getClass();

            this.photoLabel = type;
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.titleText.setText("Foto ".concat(type));
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.subtitleText.setText(this.photoLabel + " Harus Pas di tengah kotak foto yang telah disediakan");
            // Example: type "KTP" keeps captureSide at 1, type "Selfie" sets it to 0; with no
            // extras at all it stays 1.
            if (!Intrinsics.areEqual(this.photoLabel, "KTP")) {
                this.captureSide = 0;
            }
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets the same listener class with a different index from 0 to 3.
        currentBinding.closeButton.setOnClickListener(new CameraClickListener(this, 0));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.captureButton.setImageResource(2131231006);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.captureButton.setOnClickListener(new CameraClickListener(this, 1));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.switchCameraButton.setOnClickListener(new CameraClickListener(this, 2));
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.galleryButton.setOnClickListener(new CameraClickListener(this, 3));

        // Only the first external media directory is used; mkdirs reports failure by a return
        // value that is ignored, so existence is checked again below.
        File[] externalMediaDirs = getExternalMediaDirs();
        externalMediaDirs.getClass();

        File dirFile;
        if (externalMediaDirs.length == 0) {
            dirFile = null;
        } else {
            dirFile = externalMediaDirs[0];
        }

        if (dirFile != null) {
            file = new File(dirFile, getResources().getString(2132017184));
            file.mkdirs();
        }

        // Falls back to internal storage when there was no external directory or the folder could
        // not be created.
        if (file == null || !file.exists()) {
            file = getFilesDir();
            file.getClass();
        }

        this.outputDirectory = file;

        ExecutorService exec = Executors.newSingleThreadExecutor();
        exec.getClass();
        this.cameraExecutor = exec;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService exec = this.cameraExecutor;
        if (exec == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }

        // Queued tasks still finish but no new ones are accepted.
        exec.shutdown();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission state is read again rather than taken from grantResults; on denial a toast is
        // shown and the activity closes.
        if (requestCode == 10) {
            if (ContextHelper.checkSelfPermission(this.getBaseContext(), REQUIRED_PERMISSIONS[0]) == 0) {
                this.startCamera();
                return;
            }
            Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }
}
