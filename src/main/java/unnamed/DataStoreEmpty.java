package unnamed;

/** The state of a data store before its file was first read: no data, version -1. */
public final class DataStoreEmpty extends ChannelHolder {
    public static final DataStoreEmpty INSTANCE = new DataStoreEmpty();

    private DataStoreEmpty() {
        super(-1);
    }
}
