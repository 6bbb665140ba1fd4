/*
 * Exposes four static helpers inherited from Intrinsics under one-letter names. Each one forwards
 * its arguments unchanged, and a and l return the inherited result, so each behaves exactly as its
 * superclass method does.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** The Kotlin runtime helpers of Intrinsics under their short names. */
public final class fa1 extends Intrinsics {
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void s(String propertyName) {
        throwUninitialized(propertyName);
    }

    public static void r(Object result) {
        throwOnFailure(result);
    }

    public static Job l(CoroutineScope scope, CoroutineContext context,
            Function2 block, int defaults) {
        return launch(scope, context, block, defaults);
    }
}
