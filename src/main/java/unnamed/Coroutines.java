package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Another name for the coroutine helpers in Intrinsics, with runBlocking from BuildersKt. */
public final class Coroutines extends Intrinsics {
    /** As in Kotlin, an interruption of the blocked thread is thrown on unchecked. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            return Coroutines.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
