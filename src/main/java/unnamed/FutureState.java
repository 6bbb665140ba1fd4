package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * The state behind a SafeFuture: androidx.concurrent's AbstractResolvableFuture, settable by the
 * SafeFuture's owner; while pending it names the owner's tag.
 */
public final class FutureState extends AbstractResolvableFuture<Object> {
    private final SafeFuture future;

    public FutureState(SafeFuture future) {
        this.future = future;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    protected String pendingToString() {
        FutureOwner owner = (FutureOwner) this.future.ownerRef.get();
        if (owner == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + owner.tag + "]";
    }
}
