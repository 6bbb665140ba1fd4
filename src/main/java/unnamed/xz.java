package unnamed;

import java.util.Collection;
import java.util.List;

/** The kotlin.collections helpers of CollectionUtils under their short names. */
public final class xz extends CollectionUtils {
    public static <T> boolean b0(Iterable<? extends T> elements, Collection<? super T> destination) {
        return addAll(elements, destination);
    }

    public static <T> T d0(List<T> list) {
        return first(list);
    }
}
