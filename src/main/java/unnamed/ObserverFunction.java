package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** An Observer that hands each value to its target, a one-argument function; caseIndex tells call sites apart. */
public final class ObserverFunction implements Observer<Object> {
    public final Object target;
    public final int caseIndex;

    public ObserverFunction(Object target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onChanged(Object value) {
        ((Function1) this.target).invoke(value);
    }
}
