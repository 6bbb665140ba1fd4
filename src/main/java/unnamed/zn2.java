package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Kotlin's generateSequence(seed, next) with the arguments the other way round: the seed, then
 * next applied to it, and so on until next gives null.
 */
public final class zn2 {
    private zn2() {
    }

    public static Sequence o(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }
}
