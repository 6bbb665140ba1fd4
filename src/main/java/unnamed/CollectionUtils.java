/*
 * Static methods that pass their arguments to a Kotlin collection or sequence function or to
 * java.util.Collections, adding no logic of their own. The exception is joinToString, which first
 * turns a bit mask into the defaults of each argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * The kotlin.collections functions the compiled code calls, handed on to CollectionsKt, ArraysKt
 * and SequencesKt. The other collection helper names extend this class.
 */
public class CollectionUtils {
    /**
     * Throws NoSuchElementException on an empty list; firstOrNull returns null there instead.
     */
    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T first(T[] array) {
        return ArraysKt.first(array);
    }

    public static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * Returns null for a negative index or one at or past the size, rather than throwing.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /**
     * Gives the size when items is a Collection, otherwise fallback; sizeOrDefault below does
     * exactly the same.
     */
    public static int collectionSizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static int sizeOrDefault(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A new mutable list of the items, in order. */
    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return CollectionsKt.arrayListOf(items);
    }

    /**
     * The array is copied into a new list, so the result can grow and later writes to items do not
     * show in it.
     */
    public static <T> ArrayList<T> toList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toList(Sequence<T> items) {
        return SequencesKt.toList(items);
    }

    public static <T> Sequence<T> asSequence(Iterator<T> iterator) {
        return SequencesKt.asSequence(iterator);
    }

    /**
     * Collections.min and max throw NoSuchElementException on an empty list.
     */
    public static <T extends Comparable<? super T>> T min(List<T> list) {
        return Collections.min(list);
    }

    public static <T extends Comparable<? super T>> T max(List<T> list) {
        return Collections.max(list);
    }

    /**
     * joinToString with default arguments: bits 2, 4 and 32 of defaults drop prefix, postfix and
     * transform.
     */
    public static <T> String joinToString(Iterable<T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int defaults) {
        // Bit 1 replaces separator with ", ". The limit is fixed at -1, so the list is never cut
        // short and "..." never appears. Example: defaults 6, separator "; ", a null transform and
        // items [a, b] give "a; b", with no prefix or postfix.
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    /** Adds every element to destination. */
    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        // CollectionsKt.addAll takes the destination first, so the arguments swap places here; the
        // result is true when destination changed.
        return CollectionsKt.addAll(destination, elements);
    }
}
