/*
 * Wraps a Payload fixed at construction: getResult returns it unchanged, and isDone always reports
 * false.
 */
package unnamed;

public final class ValueHolder implements Cancellable {
    public final Payload value;

    public ValueHolder(Payload payload) {
        this.value = payload;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Payload getResult() {
        return this.value;
    }
}
