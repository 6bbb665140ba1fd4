package unnamed;

import kotlin.jvm.functions.Function1;

/** Another name for the kotlin.collections helpers in CollectionUtils, joinToString as j0. */
public final class ListUtils extends CollectionUtils {
    public static <T> String j0(Iterable<T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
