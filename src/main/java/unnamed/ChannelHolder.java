package unnamed;

/**
 * A state of a data store as its channel hands it on; sequence is the store's version when the
 * state was taken, so a later state has a higher one.
 */
public abstract class ChannelHolder {
    public final int sequence;

    public ChannelHolder(int sequence) {
        this.sequence = sequence;
    }
}
