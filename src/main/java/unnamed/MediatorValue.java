package unnamed;

import androidx.lifecycle.MediatorLiveData;

/** A value computed from other live values: androidx.lifecycle.MediatorLiveData under the callers' name. */
public class MediatorValue<T> extends MediatorLiveData<T> {
}
