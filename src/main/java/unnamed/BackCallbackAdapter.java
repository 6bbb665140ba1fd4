/*
 * Bridges the platform predictive-back callback to an androidx OnBackPressedCallback. Started,
 * progressed and cancelled events reach the listener only while the shared holder has a non-null
 * inProgressCallback. A completed back gesture is forwarded in every case.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final InProgressCallbackHolder holder;
    public final OnBackPressedCallback listener;

    public BackCallbackAdapter(InProgressCallbackHolder holder, OnBackPressedCallback listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onBackCancelled() {
        // A cancel is dropped when the holder records no in-progress callback, so the listener
        // only sees cancels for gestures it was tracking.
        if (holder.inProgressCallback != null) {
            listener.handleOnBackCancelled();
        }
    }

    @Override
    public final void onBackInvoked() {
        // There is no holder check here: invocation reaches the listener even when no start or
        // progress events were forwarded.
        listener.handleOnBackPressed();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (holder.inProgressCallback != null) {
            // The platform BackEvent is wrapped in a BackEventCompat before it reaches the listener.
            BackEventCompat wrappedEvent = new BackEventCompat(backEvent);
            listener.handleOnBackProgressed(wrappedEvent);
        }
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (holder.inProgressCallback != null) {
            BackEventCompat wrappedEvent = new BackEventCompat(backEvent);
            listener.handleOnBackStarted(wrappedEvent);
        }
    }
}
