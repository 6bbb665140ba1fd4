/*
 * Observes lifecycle events in one of two modes chosen by kind. Kind 0 reacts only to ON_STOP, by
 * cancelling input events pending on the host activity's decor view. Any other kind forwards every
 * event, with the host and the source owner, to LifecycleHelper.dispatchEvent.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleStopHandler implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity host;

    public LifecycleStopHandler(ComponentActivity googleIdOptionRequest, int kind) {
        this.kind = kind;
        this.host = googleIdOptionRequest;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleHost, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        switch (this.kind) {
            case 0:
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    break;
                } else {
                    return;
                }
            default:
                LifecycleHelper.dispatchEvent(this.host, lifecycleHost, lifecycleEvent);
                return;
        }
        // Drop input events still queued on the decor view once the host stops.
        ComponentActivity googleIdOptionRequest = this.host;
        Window window = googleIdOptionRequest.getWindow();
        if (window != null) {
            // peekDecorView returns null rather than creating a decor view when none exists, so a
            // window that never built one is left untouched.
            View peekDecorView = window.peekDecorView();
            if (peekDecorView != null) {
                peekDecorView.cancelPendingInputEvents();
            }
        }
    }
}
