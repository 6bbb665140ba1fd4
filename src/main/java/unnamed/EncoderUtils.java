/*
 * None of these helpers keeps state, so any of them may be called from any caller in any order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Small static helpers that the callers share: inflating an item layout, string joins, the
 * annotation maps of the Firebase encoders and the int-coded enums (value = ordinal + 1, 0 = none).
 */
public final class EncoderUtils {
    private EncoderUtils() {
    }

    /**
     * The inflater comes from the first group's context, so parent may be a different group; with
     * attach true, LayoutInflater returns parent rather than the new item.
     */
    public static View inflate(ViewGroup context, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, parent, attach);
    }

    public static StringBuilder joinParts(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String prefix(String prefix, Object value) {
        return prefix + value;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /**
     * Turns an int-coded enum back into its ordinal: 3 gives 2. A value of 0 means none, and throw
     * null raises a NullPointerException.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Gives the ordinal as text: 1 gives "0", and 0 gives "null".
     */
    public static String nameOf(int value) {
        return value == 0 ? "null" : String.valueOf(value - 1);
    }

    /**
     * Only the first value is checked for 0; the two codes are then compared as they stand.
     */
    public static boolean equal(int first, int second) {
        if (first == 0) {
            throw null;
        }
        return first == second;
    }

    /**
     * Returns a mutable HashMap with one entry, so callers may add more entries.
     */
    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static HashMap singletonHashMap(Object key, Object value) {
        return mapOf(key, value);
    }

    /**
     * Copies the map first, so later changes to the given map don't show through the returned
     * read-only view.
     */
    public static Map toUnmodifiable(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map copyOf(Map map) {
        return toUnmodifiable(map);
    }
}
