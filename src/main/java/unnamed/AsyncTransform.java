package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One asynchronous step of a future chain: turns an input into a future of the next value.
 */
public interface AsyncTransform {
    ListenableFuture apply(Object input);
}
