package unnamed;

/**
 * A value computed from other live values (androidx.lifecycle.MediatorLiveData) that the screens
 * observe like any LiveDataSource.
 */
public class MediatorValue<T> extends LiveDataSource<T> {
}
