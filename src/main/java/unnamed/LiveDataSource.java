package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The view models' observable value: androidx.lifecycle.MutableLiveData, plus the short names the
 * callers use. The one-argument forms observe without an owner (observeForever).
 */
public class LiveDataSource<T> extends MutableLiveData<T> {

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
}
