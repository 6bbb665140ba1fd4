package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * The view models' observable value: a settable androidx.lifecycle live value that can also follow
 * other live values (MediatorLiveData), plus the short names the callers use. The one-argument
 * forms observe without an owner (observeForever).
 */
public class LiveDataSource<T> extends MediatorLiveData<T> {

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void observe(Observer<? super T> observer) {
        observeForever(observer);
    }

    public final void addObserver(Observer<? super T> observer) {
        observeForever(observer);
    }

    public LiveDataSource() {
        super();
    }

    /** Starts with value, as if it had been set. */
    public LiveDataSource(T value) {
        super(value);
    }
}
