/*
 * Turns a Surface into a SurfaceOutput for an OutputProcessor, links it as that processor's output
 * and returns it in an already completed future. A closed processor yields an ErrorResult instead,
 * before anything is created.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceLinker implements SurfaceFunction {
   public final SurfaceCallback callbackSet;
   public final StreamSpec streamSpec;
   public final int format;
   public final OutputProcessor outputProcessor;
   public final SurfaceCallback fallbackCallback;

   public SurfaceLinker(StreamSpec streamSpec, OutputProcessor outputProcessor, int format, SurfaceCallback callbackSet, SurfaceCallback fallbackCallback) {
      this.streamSpec = streamSpec;
      this.outputProcessor = outputProcessor;
      this.format = format;
      this.callbackSet = callbackSet;
      this.fallbackCallback = fallbackCallback;
   }

   public ListenableFuture apply(Object value) {
      Surface surface = (Surface)value;

      try {
         this.outputProcessor.checkNotClosed();
      } catch (FailureException e) {
         return new ErrorResult(1, e);
      }

      Size size = this.streamSpec.outputJob.size;
      SurfaceOutput surfaceOutput = new SurfaceOutput(surface, this.format, size, this.callbackSet, this.fallbackCallback);
      OutputConsumer consumer = new OutputConsumer(this.outputProcessor, 1);
      MainExecutor executor = MainExecutor.getInstance();
      // When the output's close future finishes, an OutputConsumer for the processor runs on the
      // main executor.
      surfaceOutput.closeFuture.delegate.addListener(consumer, executor);
      // Passes only while the processor has no linked output. The close listener above is already
      // registered by the time this check runs.
      MiscUtils.requireStateWithMessage("Consumer can only be linked once.", this.outputProcessor.linkedOutput == null);
      this.outputProcessor.linkedOutput = surfaceOutput;
      return Futures.immediateFuture(surfaceOutput);
   }
}
