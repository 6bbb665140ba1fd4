package unnamed;

/**
 * The data store state that holds read data: the value.
 */
public final class StoredData extends StateValue {
    public final Object value;

    public StoredData(Object value) {
        this.value = value;
    }
}
