package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback: Kotlin's Function1. bind, handle and dispatch are the names some
 * callers use for invoke.
 */
public interface Binder2 extends Function1<Object, Object> {
    default Object bind(Object value) { return invoke(value); }

    default Object handle(Object value) { return invoke(value); }

    default Object dispatch(Object value) { return invoke(value); }
}
