/*
 * Indents Jackson pretty-printed output by starting each nesting level on a new line and adding
 * two spaces per level. The line separator is the platform one, read once when the class loads.
 * Spaces are copied from a prefilled 32-character buffer, in chunks when an indent is deeper than
 * the buffer.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;

import java.io.IOException;

public final class LineIndenter
    implements DefaultPrettyPrinter.Indenter
{
    public static final LineIndenter DEFAULT;

    static {
        // Kept as the separator if reading the system property throws.
        String lf = "\n";
        try {
            lf = System.getProperty("line.separator");
        } catch (Throwable t) { } // keep "\n" when the property cannot be read

        DEFAULT = new LineIndenter(lf);
    }

    public final int indentSize;

    public final char[] indentBuffer;

    public final String lineSeparator;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public LineIndenter(String lineSeparator) {
        this.indentSize = 2;
        final char[] indent = new char[32];
        int index = 0;
        // Sixteen passes copy two spaces each, filling all 32 characters of the buffer.
        for (int i = 16; i > 0; i--) {
            "  ".getChars(0, 2, indent, index);
            index += 2;
        }
        this.indentBuffer = indent;
        this.lineSeparator = lineSeparator;
    }

    /*
    /**********************************************************************
    /* Indenter impl
    /**********************************************************************
     */

    @Override
    public final void writeIndentation(JsonGenerator w, int indent) throws IOException
    {
        w.writeRaw(lineSeparator);
        // A level of zero or less writes only the line separator.
        if (indent <= 0) {
            return;
        }
        // For example, level 20 needs 40 spaces, so the loop writes 32 and the final call writes
        // the remaining 8.
        int length = indent * indentSize;
        char[] buffer = indentBuffer;
        // write the indentation in chunks no larger than the buffer
        while (length > buffer.length) {
            w.writeRaw(buffer, 0, buffer.length);
            length -= buffer.length;
        }
        w.writeRaw(buffer, 0, length);
    }

    /** Each level starts a new line, so this indenter is not inline. */
    @Override
    public final boolean isInline() {
        return false;
    }
}
