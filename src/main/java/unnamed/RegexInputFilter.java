package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps a field's text within the category's regex: an edit is taken when the text it gives
 * matches the regex or can still grow into a match, and dropped otherwise.
 */
public final class RegexInputFilter implements InputFilter {
    public final Pattern pattern;
    public final EditText field;

    public RegexInputFilter(String regex, EditText field) {
        this.pattern = Pattern.compile(regex);
        this.field = field;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        Matcher matcher = pattern.matcher(result);
        if (matcher.matches() || matcher.hitEnd()) {
            return null;
        }
        return "";
    }
}
