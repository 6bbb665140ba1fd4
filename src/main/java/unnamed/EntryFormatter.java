package unnamed;

/** Writes a key or value of a JSON-like listing: text in quotes, anything else as it prints. */
public final class EntryFormatter {
    private EntryFormatter() {
    }

    public static String format(Object value) {
        return value instanceof CharSequence ? "\"" + value + "\"" : String.valueOf(value);
    }
}
