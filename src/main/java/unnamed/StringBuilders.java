package unnamed;

/** Another name for the kotlin.text string helpers in StringExtensions. */
public final class StringBuilders extends StringExtensions {
}
