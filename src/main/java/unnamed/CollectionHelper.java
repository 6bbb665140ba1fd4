/*
 * Static pass-throughs to Kotlin's lazy and list builder and to the Android main looper, plus two
 * guards that throw instead of returning a flag.
 */
package unnamed;

import android.os.Looper;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Another name for the kotlin.collections helpers in CollectionUtils, with kotlin lazy, a list
 * builder and the main thread and argument checks.
 */
public final class CollectionHelper extends CollectionUtils {
    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * The same as lazy: mode and initializer go unchanged to LazyKt.
     */
    public static <T> Lazy<T> A(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * Pairs with build: add elements to the list this returns, then pass it to build to get the
     * finished list.
     */
    public static <E> List<E> newList() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /**
     * Compares thread identity, so this is true only on the thread that runs the main looper.
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    /**
     * The exception carries no message, so the caller's stack trace is the only clue to which
     * argument failed.
     */
    public static void checkArgument(boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException();
        }
    }
}
