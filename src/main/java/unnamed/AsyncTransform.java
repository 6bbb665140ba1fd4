package unnamed;

/**
 * One asynchronous step of a future chain: turns an input into a future of the next value.
 */
public interface AsyncTransform {
    FutureResult apply(Object input);
}
