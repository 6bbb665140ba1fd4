package unnamed;

import android.os.Handler;

/** A coroutine dispatcher that runs its work on an Android Handler (its looper's thread). */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
