package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * As an Observer, hands each value to target (a one-argument function such as CallbackDispatcher2).
 * As a function, (ChallengeViewModel, 0..2): the challenge, its key or the answer changed, so the
 * view model works out again whether the form can be sent.
 */
public final class ObserverAdapter implements Observer<Object>, Binder2 {
    public final Object target;
    public final int caseIndex;

    public ObserverAdapter(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        ((Function1<Object, ?>) this.target).invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        ((ChallengeViewModel) this.target).updateSubmitEnabled();
        return kotlin.Unit.INSTANCE;
    }
}
