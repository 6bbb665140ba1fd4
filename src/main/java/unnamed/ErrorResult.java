/*
 * Carries a failure's Throwable alongside the slot number ChannelHolder keeps.
 */
package unnamed;

public final class ErrorResult extends ChannelHolder {

    public final Throwable cause;

    public ErrorResult(int slot, Throwable err) {
        super(slot);
        cause = err;
    }
}
