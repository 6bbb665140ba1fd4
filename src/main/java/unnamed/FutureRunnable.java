package unnamed;

import android.util.Log;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import id.lanmerio.whitelabel.view.account.CameraActivity;

import java.util.concurrent.ExecutionException;

/**
 * Runs when a camera screen's provider future completes (kind 11): the provider is kept on the
 * screen and the use cases are bound.
 */
public final class FutureRunnable implements Runnable {
    public final int kind;
    public final CameraActivity activity;
    public final ListenableFuture future;

    public FutureRunnable(int kind, CameraActivity activity, ListenableFuture future) {
        this.kind = kind;
        this.activity = activity;
        this.future = future;
    }

    @Override
    public void run() {
        ProcessCameraProvider provider = null;
        try {
            provider = (ProcessCameraProvider) this.future.get();
        } catch (ExecutionException | InterruptedException e) {
            // Without a provider the bind below only logs that initialisation failed.
            Log.e("CameraXBasic", "Camera provider unavailable", e);
        }
        this.activity.cameraProvider = provider;
        // Binding lives in the lens-switch handler, which flips captureSide first; flipping it
        // here beforehand keeps the side onCreate chose (1 for "KTP", else 0).
        this.activity.captureSide = this.activity.captureSide == 0 ? 1 : 0;
        new CameraClickListener(this.activity, 3).onClick(null);
    }
}
