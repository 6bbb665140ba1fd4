package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections asList of an array under its short name. */
public final class yz {
    public static <T> List<T> W(T[] items) {
        return ArraysKt.asList(items);
    }
}
