package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DynamicHolder's surface provider callbacks. Case 4 (request ended): the handler of that request
 * is cleared and dropped from the preview. Case 5 (surface no longer used by the implementation):
 * the handler stops reporting the stream state.
 */
public final class WrapperCallback implements Runnable {
    public final DynamicHolder holder;
    public final Object first;
    public final Object second;
    public final int kind;

    public WrapperCallback(DynamicHolder holder, Object first, Object second, int kind) {
        this.holder = holder;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4: {
                AtomicReference<SurfaceRequestHandler> current = ((PreviewView) this.holder.target).a0;
                SurfaceRequestHandler handler = current.getAndSet(null);
                if (handler != null) {
                    handler.clear();
                }
                break;
            }
            case 5:
                ((SurfaceRequestHandler) this.first).clear();
                break;
            default:
                throw new IllegalStateException("case " + this.kind);
        }
    }
}
