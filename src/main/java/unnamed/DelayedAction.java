package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Runs a few seconds after the account was deleted: the stored session is cleared and the app
 * starts over at its launcher, which then finds no session and shows the sign-in.
 */
public final class DelayedAction implements Runnable {
    public final int caseIndex;
    public final Fragment fragment;

    public DelayedAction(int caseIndex, Fragment fragment) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Context context = this.fragment.getContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences("account", 0).edit().clear().apply();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
