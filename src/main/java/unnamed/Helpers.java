/*
 * Two static utilities: converting density-independent pixels to pixels through the context's
 * display metrics, and blocking the calling thread until a suspend block finishes.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/** dp to pixels, and running a suspend block to its end on the calling thread. */
public final class Helpers {
    private Helpers() {
    }

    /**
     * Scales by display density, e.g. 16 dp at density 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, then rethrows unchecked so
            // callers need no throws clause.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
