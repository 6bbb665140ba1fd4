package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text trimIndent under its short name. */
public final class qy2 {
    public static String R(String text) {
        return StringsKt.trimIndent(text);
    }
}
