/*
 * Immutable version with major, minor and patch numbers, an optional tag, and a namespace and
 * module that the constructor turns from null into empty strings. compareTo orders by namespace,
 * module, the three numbers, then tag. equals and hashCode cover all six fields, while toString
 * prints only the numbers and the tag.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Version implements Comparable, Serializable {

    /**
     * All-zero version with no tag and empty namespace and module; prints as 0.0.0.
     */
    public static final Version EMPTY = new Version(0, 0, 0, null, null, null);
    public final int major;
    public final int minor;
    public final int patch;
    public final String tag;
    public final String namespace;
    public final String module;

    public Version(int major, int minor, int patch, String tag, String namespace, String module) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.tag = tag;
        this.namespace = namespace != null ? namespace : "";
        this.module = module != null ? module : "";
    }

    public final boolean hasTag() {
        return (tag != null) && !tag.isEmpty();
    }

    @Override
    public final int compareTo(Object o) {
        int result;
        Version other = (Version) o;
        if (other == this) {
            result = 0;
        } else {
            int nsCompare = namespace.compareTo(other.namespace);
            if (nsCompare == 0) {
                int moduleCompare = module.compareTo(other.module);
                if (moduleCompare == 0) {
                    // Numeric parts return the raw difference rather than -1 or 1, so major 3
                    // against 1 yields 2; callers should test only the sign.
                    int receiverMajor = major - other.major;
                    if (receiverMajor == 0) {
                        int receiverMinor = minor - other.minor;
                        if (receiverMinor == 0) {
                            int receiverPatch = patch - other.patch;
                            if (receiverPatch == 0) {
                                // With equal numbers, a tagged version sorts before an untagged
                                // one, so 1.2.3-beta precedes 1.2.3; two tagged versions compare
                                // their tags as strings, and an empty tag counts as none.
                                return hasTag() ? other.hasTag() ? tag.compareTo(other.tag) : -1 : other.hasTag() ? 1 : 0;
                            }
                            return receiverPatch;
                        } else {
                            return receiverMinor;
                        }
                    } else {
                        return receiverMajor;
                    }
                } else {
                    return moduleCompare;
                }
            } else {
                return nsCompare;
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        result = false;
        if (object != this) {
            if (object == null || object.getClass() != Version.class
                || ((Version) object).major != major || ((Version) object).minor != minor || ((Version) object).patch != patch
                || !Objects.equals(((Version) object).tag, tag)
                || !((Version) object).module.equals(module) || !((Version) object).namespace.equals(namespace)
            ) {
                return result;
            }
        }
        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        // Java precedence makes the arithmetic bind first: the tag hash plus major minus minor
        // plus patch is XORed with the module and namespace hashes.
        return module.hashCode() ^ namespace.hashCode() ^ Objects.hashCode(tag) + major - minor + patch;
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(major);
        buffer.append('.');
        buffer.append(minor);
        buffer.append('.');
        buffer.append(patch);
        // Namespace and module never appear in the text, so versions differing only there print
        // alike.
        if (hasTag()) {
            buffer.append('-');
            buffer.append(tag);
        }

        return buffer.toString();
    }
}
