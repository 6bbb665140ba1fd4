package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The app's MutableLiveData. */
public class LiveEvent<T> extends MutableLiveData<T> {
    public LiveEvent() {
        super();
    }

    public LiveEvent(T value) {
        super(value);
    }
}
