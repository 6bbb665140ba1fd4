package unnamed;

import java.util.ArrayList;

/**
 * Checks of HTTP header names and values (okhttp's Headers.Builder rules) and the lenient add
 * into a DynamicHolder whose target is the alternating name/value list.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    /** A name is not empty and holds only visible ASCII characters. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c <= ' ' || c >= 127) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    /** A value holds only tabs and visible ASCII characters or spaces. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c >= 127)) {
                throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /** Appends the name and the trimmed value. */
    @SuppressWarnings("unchecked")
    public static void addLenient(DynamicHolder holder, String name, String value) {
        ArrayList<Object> list = (ArrayList<Object>) holder.target;
        list.add(name);
        list.add(value.trim());
    }
}
