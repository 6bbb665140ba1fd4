package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public Object result;
    public int label;

   // Stores the resume value, flags the resumed state and re-enters the suspending call.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call so the suspending function continues instead of starting
      // over.
      this.label |= Integer.MIN_VALUE;
      SuspendingTask.run(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }

    public ResumableCoroutine(Continuation completion) {
        super(completion);
    }
}
