/*
 * Forwards two Kotlin runtime calls to the Intrinsics helpers it extends: the
 * uninitialized-property error and a coroutine launch.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Another name for the Kotlin runtime helpers in Intrinsics. */
public final class RuntimeHelpers extends Intrinsics {
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }

    /**
     * Returns the Job from Intrinsics.launch; scope, context, block and defaults pass through
     * unchanged.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context,
            Function2 block, int defaults) {
        return launch(scope, context, block, defaults);
    }
}
