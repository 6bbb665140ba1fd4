/*
 * Pairs the Intent given at construction with a new StateBox created for each holder.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public IntentHolder(Intent intent) {
        this.intent = intent;
    }
    public final Intent intent;
    public final StateBox state = new StateBox();

}
