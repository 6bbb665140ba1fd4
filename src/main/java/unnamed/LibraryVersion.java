/*
 * Pairs a library name with a version string as a value: equals and hashCode use both fields, and
 * toString prints them as LibraryVersion{libraryName=..., version=...}.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        super();
        this.libraryName = libraryName;
        // Only version is rejected when null; libraryName is stored unchecked but is dereferenced
        // by equals and hashCode, so callers keep it non-null.
        if (version == null) {
            Preconditions.reportNull("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof LibraryVersion) {
                LibraryVersion other = (LibraryVersion) obj;
                if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiply-by-1000003 and XOR chain as the other value classes, over the
        // name and then the version.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder("LibraryVersion{libraryName=")).append(this.libraryName).append(", version=");
        String version = this.version;
        builder.append(version).append("}");
        return builder.toString();
    }
}
