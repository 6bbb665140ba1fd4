package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

/**
 * Runs on the UI thread when the voice test has been spoken: the test button, disabled while the
 * test ran, is enabled again; a test that could not be spoken is reported with a toast.
 */
public final class UiRunnable implements Runnable {
    public final int caseIndex;
    public final MaterialButton button;
    public final Fragment fragment;
    public final boolean spoken;

    public UiRunnable(int caseIndex, MaterialButton button, Fragment fragment, boolean spoken) {
        this.caseIndex = caseIndex;
        this.button = button;
        this.fragment = fragment;
        this.spoken = spoken;
    }

    @Override
    public final void run() {
        this.button.setEnabled(true);
        if (!this.spoken && this.fragment.getContext() != null) {
            Toast.makeText(this.fragment.getContext(), "Suara uji coba gagal diputar", Toast.LENGTH_SHORT).show();
        }
    }
}
