/*
 * Builds two shared Base64Alphabet constants once, in the static initializer: a MIME alphabet over
 * the standard 64-character table with '=' and 76 as its last arguments, and a URL-safe variant of
 * the same table.
 */
package unnamed;

public abstract class Base642 {
    public static final Base64Alphabet MIME_CODEC;
    public static final Base64Alphabet URL_SAFE_CODEC;

    static {
        Base64Alphabet mime = new Base64Alphabet("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        // MIME_CODEC is a new instance built from mime, not the local object itself.
        MIME_CODEC = new Base64Alphabet(mime);
        int[] decodeCopy = new int[128];
        char[] charsCopy = new char[64];
        byte[] bytesCopy = new byte[64];
        byte[] encodeBytes = mime.encodeBytes;
        System.arraycopy(encodeBytes, 0, bytesCopy, 0, encodeBytes.length);
        char[] encodeChars = mime.encodeChars;
        System.arraycopy(encodeChars, 0, charsCopy, 0, encodeChars.length);
        int[] decodeTable = mime.decodeTable;
        System.arraycopy(decodeTable, 0, decodeCopy, 0, decodeTable.length);
        // URL-safe alphabet: '+' becomes '-' and '/' becomes '_'
        StringBuilder chars = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        // Each of '+' and '/' occurs once in the table, so setCharAt replaces exactly that
        // position and the length stays 64.
        chars.setCharAt(chars.indexOf("+"), '-');
        chars.setCharAt(chars.indexOf("/"), '_');
        // Passes false, '\0' and Integer.MAX_VALUE where the MIME alphabet passes true, '=' and
        // 76.
        URL_SAFE_CODEC = new Base64Alphabet("MODIFIED-FOR-URL", chars.toString(), false, '\0', Integer.MAX_VALUE);
    }
}
