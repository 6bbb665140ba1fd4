package unnamed;

/**
 * Holds the creation extras of the activity a retained component serves (Hilt's
 * SavedStateHandleHolder). owner is true when it was made with extras, i.e. for a ComponentActivity.
 */
public final class ViewModelStoreHolder {
    public Object extras;
    public final boolean owner;

    public ViewModelStoreHolder(Object extras) {
        this.owner = extras != null;
        this.extras = extras;
    }
}
