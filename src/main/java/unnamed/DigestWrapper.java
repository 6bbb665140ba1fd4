/*
 * Wraps one MessageDigest so a pool can hand it out as one object; it is set once.
 */
package unnamed;

import java.security.MessageDigest;

/** A pooled message digest. */
public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
