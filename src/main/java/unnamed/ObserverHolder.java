package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's `Observer { }` adapter: hands each value a LiveData emits to a one-argument function
 * (target must implement Function1, as Binder2 does). caseIndex only tells the call sites apart.
 */
public final class ObserverHolder implements Observer<Object> {
    public final int caseIndex;
    public final Object target;

    public ObserverHolder(Function1<Object, ?> target) {
        this(target, 0);
    }

    public ObserverHolder(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        ((Function1<Object, ?>) this.target).invoke(value);
    }
}
