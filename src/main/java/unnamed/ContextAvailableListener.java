package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Case 1: once the activity has its context, its component is built (injection). */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ComponentHolder target;
    public final int caseIndex;

    public ContextAvailableListener(ComponentHolder target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.target.getComponent();
    }
}
