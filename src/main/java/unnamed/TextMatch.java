package unnamed;

/** Another name for the kotlin.text string helpers in StringExtensions. */
public final class TextMatch extends StringExtensions {
}
