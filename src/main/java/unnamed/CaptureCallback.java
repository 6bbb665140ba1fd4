/*
 * Base class for capture-session callbacks: subclasses must handle close, configure success or
 * failure and surface destruction, while surface-prepared, ready, active and idle do nothing
 * unless overridden.
 */
package unnamed;

import android.view.Surface;

public abstract class CaptureCallback {
   public abstract void onClosed(CaptureSession session);

   public abstract void onConfigureFailed(CaptureSession session);

   public abstract void onConfigured(CaptureSession session);

   public abstract void onSurfaceDestroyed(CaptureSession session);

   public void onSurfacePrepared(CaptureSession session, Surface surface) {
   }

   public void onReady(CaptureSession session) {
   }

   public void onActive(CaptureSession session) {
   }

   public void onIdle(CaptureSession session) {
   }
}
