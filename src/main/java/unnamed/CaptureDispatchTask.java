/*
 * Packs four arguments and a kind selector so one Runnable can replay camera capture callbacks,
 * start an ImageCapture, or release a preview surface on whichever executor runs it. run picks the
 * action from kind and casts each argument to the type that branch needs. Callers must therefore
 * pass arguments in the order the chosen branch expects, or run fails with ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;

import java.util.concurrent.Executor;

public final class CaptureDispatchTask implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public CaptureDispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.fourthArg;
        Object obj2 = this.thirdArg;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        // Kinds 0 to 2 forward to the capture callback held in field b of the first argument, and
        // kind 3 starts a capture. Any other kind, for example 4, falls through to the surface
        // release.
        switch (i) {
            case 0: {
                yp ypVar = (yp) obj4;
                ((CameraCaptureSession.CaptureCallback)ypVar.b)
                        .onCaptureCompleted((CameraCaptureSession)obj3, (CaptureRequest)obj2, (TotalCaptureResult)obj);
                return;
            }
            case 1: {
                yp ypVar = (yp) obj4;
                ((CameraCaptureSession.CaptureCallback)ypVar.b)
                        .onCaptureProgressed((CameraCaptureSession)obj3, (CaptureRequest)obj2, (CaptureResult)obj);
                return;
            }
            case 2: {
                yp ypVar = (yp) obj4;
                ((CameraCaptureSession.CaptureCallback)ypVar.b)
                        .onCaptureFailed((CameraCaptureSession)obj3, (CaptureRequest)obj2, (CaptureFailure)obj);
                return;
            }
            // Calls takePicture with the ClickHolder, the executor and bb, in that order.
            case 3:
                ((ImageCapture)obj4).takePicture((ClickHolder)obj3, (Executor)obj2, (bb)obj);
                return;
            default:
                s33 s33Var = (s33) obj4;
                Surface surface = (Surface)obj3;
                kp kpVar = (kp)obj2;
                p03 p03Var = (p03)obj;
                Logger.d("TextureViewImpl", "Safe to release surface.");
                // The sv held in l is released and cleared before the surface itself is released.
                sv svVar = s33Var.l;
                if (svVar != null) {
                    svVar.b();
                    s33Var.l = null;
                }
                surface.release();
                // g and h are cleared only if they still hold the objects this task was built
                // with, so a newer value stored after the task was posted survives.
                if (s33Var.g == kpVar) {
                    s33Var.g = null;
                }
                if (s33Var.h == p03Var) {
                    s33Var.h = null;
                    return;
                }
        }
    }
}
