/*
 * One-shot attach listener: on attach, kind 0 runs the runnable held in the view's tag, and any
 * other kind requests insets. Both unregister themselves, so each fires only once, and detach does
 * nothing.
 */
package unnamed;

import android.view.View;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public WindowAttachListener(int i) {
        this.kind = i;
    }

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // A null view or a missing tag leaves the holder null, and the next line then
                // throws NullPointerException.
                ViewTagHolder viewTagHolder = view != null ? (ViewTagHolder) view.getTag(2131362156) : null;
                viewTagHolder.runnable.run();
                // Removal comes after the runnable, so if the runnable throws, the listener stays
                // registered and fires again on the next attach.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
