/*
 * Builds the standard 64-character Base64 alphabet once at class load as a byte array, where the
 * byte at index n is the character that encodes the 6-bit value n.
 */
package unnamed;

import okio.ByteString;

/** Alphabet for Base64 */
public abstract class Base64Alphabet {
  /** ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/ */
  public static final byte[] STANDARD_ALPHABET;

  static {
    ByteString.Companion companion = ByteString.Companion;
    STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
    ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
