package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the sign-in, sign-up and history view models: the state their screens share (loading,
 * success, page state, the sign-in event, the verification methods with the chosen one and
 * whether OTP is offered).
 */
public abstract class ViewModelBase extends ViewModel {
    public final LiveEvent<Boolean> loading = new LiveEvent<>();
    public final LiveEvent<Object> success = new LiveEvent<>();
    public final LiveEvent<Object> pageState = new LiveEvent<>();
    public final LiveEvent<Object> signEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> loadingMethods = new LiveEvent<>();
    public final LiveEvent<Object> selectedMethod = new LiveEvent<>();
    public Boolean challengeOtpEnabled;
}
