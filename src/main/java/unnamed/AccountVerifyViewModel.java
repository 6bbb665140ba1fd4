package unnamed;

import android.os.CountDownTimer;

import androidx.lifecycle.ViewModel;

/**
 * The PIN and verification flow: its step ("sign", "confirm", "reset", "reset-confirm"),
 * the PIN entered first and now, the OTP resend timer, the verification methods and resend data.
 */
public final class AccountVerifyViewModel extends ViewModel {
    public String step;
    public String firstPin;
    public String pin;
    public CountDownTimer timer;
    public final LiveEvent<Object> source = new LiveEvent<>();
    /** The methods list under the name the method chooser empties it by: the one the screen observes. */
    public final LiveEvent<Object> methods = source;

    /** The step, under the name the PIN request reads: "reset" and "confirm" pick its request. */
    public final String getPendingAction() {
        return this.step;
    }

    public final void setPendingAction(String step) {
        this.step = step;
    }
}
