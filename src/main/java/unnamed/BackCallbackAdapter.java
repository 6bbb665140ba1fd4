package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final mr1 holder;
    public final jr1 listener;

    public BackCallbackAdapter(mr1 holder, jr1 listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onBackCancelled() {
        if (holder.a != null) {
            listener.d();
        }
    }

    @Override
    public final void onBackInvoked() {
        listener.a();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (holder.a != null) {
            // The platform BackEvent is wrapped in gi before it reaches the listener.
            gi wrappedEvent = new gi(backEvent);
            listener.b(wrappedEvent);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (holder.a != null) {
            gi wrappedEvent = new gi(backEvent);
            listener.c(wrappedEvent);
        }
    }
}
