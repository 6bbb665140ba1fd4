package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * Clicks of CpToolbar: case 0 is the more layout, which hands the click to the more button; case 1
 * is the default back button, which goes back in the hosting activity.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseIndex;

    public ToolbarClickListener(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(View view) {
        View toolbar = (View) this.target;
        switch (this.caseIndex) {
            case 0: {
                View moreButton = toolbar.findViewById(2131363046);
                if (moreButton != null) {
                    moreButton.performClick();
                }
                return;
            }
            default: {
                Context context = toolbar.getContext();
                if (context instanceof ComponentActivity) {
                    ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
                } else if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }
}
