/*
 * Wraps another Appendable and writes the two-space indent lazily. The indent for a line is
 * emitted just before the first character that follows a newline, not when the newline itself is
 * written. All three append methods share the atLineStart flag, and the unbounded CharSequence
 * overload delegates to the ranged one.
 */
package unnamed;

import java.io.IOException;

// Prefixes every line written through it with two spaces.
public final class IndentingAppendable implements Appendable {
    /**
     * Starts true so the very first write is indented.
     */
    public boolean atLineStart = true;
    public final Appendable out;

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        boolean endsWithNewline;
        if (charSequence == null) {
            charSequence = "";
        }
        boolean wasAtLineStart = this.atLineStart;
        Appendable appendable = this.out;
        if (wasAtLineStart) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        // Only the last character of the range sets the flag: after append("ab\n"), the next
        // append("c") writes "  c".
        if (charSequence.length() > 0 && charSequence.charAt(end - 1) == '\n') {
            endsWithNewline = true;
        } else {
            endsWithNewline = false;
        }
        this.atLineStart = endsWithNewline;
        appendable.append(charSequence, start, end);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        // Delegating keeps the indent logic in one place; null has already become the empty
        // string.
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        boolean isNewline;
        boolean wasAtLineStart = this.atLineStart;
        Appendable appendable = this.out;
        if (wasAtLineStart) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        if (c == '\n') {
            isNewline = true;
        } else {
            isNewline = false;
        }
        this.atLineStart = isNewline;
        appendable.append(c);
        return this;
    }
}
