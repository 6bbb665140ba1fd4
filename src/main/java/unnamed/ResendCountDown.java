package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The one-time-code resend countdown: for 60 seconds the label counts down and cannot be tapped;
 * then it offers to send the code again.
 */
public final class ResendCountDown extends CountDownTimer {
    public final View view;
    public final TextView label;
    public final Fragment fragment;

    public ResendCountDown(View view, TextView label, Fragment fragment) {
        super(60000L, 1000L);
        this.view = view;
        this.label = label;
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.label != null) {
            this.label.setEnabled(false);
            this.label.setText("Kirim ulang kode dalam " + (millisUntilFinished / 1000L) + " detik");
        }
    }

    @Override
    public final void onFinish() {
        if (this.label != null) {
            this.label.setEnabled(true);
            this.label.setText("Kirim ulang kode");
        }
    }
}
