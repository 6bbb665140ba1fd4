package unnamed;

import androidx.lifecycle.Observer;

/** The view models' observable value (LiveDataSource, a MutableLiveData), with the short names callers use. */
public class LiveEvent<T> extends LiveDataSource<T> {
    public LiveEvent() {
        super();
    }

    public LiveEvent(T value) {
        super();
        this.setValue(value);
    }

    public final T d() {
        return this.getValue();
    }

    public final void k(T value) {
        this.postValue(value);
    }

    public final void post(T value) {
        this.postValue(value);
    }

    public final void l(T value) {
        this.setValue(value);
    }

    /** Observes without an owner (observeForever). */
    public final void observeEvent(Observer<? super T> observer) {
        this.observeForever(observer);
    }
}
