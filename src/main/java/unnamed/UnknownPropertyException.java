/*
 * Adds to an unknown-property error a suffix that lists the known property ids. The suffix is
 * built on first request and cached in _known.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class UnknownPropertyException extends ValueException2 {
    /**
     * This field is transient, so the cached suffix is not serialized and is rebuilt on demand
     * after deserialization.
     */
    public transient String _known;
    public final Collection<Object> _propertyIds;

    public UnknownPropertyException(TokenParser jsonParser, String str, ConfigSource configSource, Collection<Object> collection) {
        super(str, configSource, (Throwable) null);
        this._parser = jsonParser;
        if (jsonParser != null) {
            // retain is called only when a parser is given; a null parser is stored as it is.
            jsonParser.retain();
        }
        this._propertyIds = collection;
    }

    @Override
    public final String getMessageSuffix() {
        String str = this._known;
        if (str == null) {
            Collection<Object> collection = this._propertyIds;
            if (collection != null) {
                StringBuilder sb = new StringBuilder(100);
                int size = collection.size();
                // With known ids a and b, the suffix becomes ' (2 known properties: "a", "b"])'.
                if (size == 1) {
                    sb.append(" (one known property: \"");
                    sb.append(String.valueOf(collection.iterator().next()));
                    sb.append('\"');
                } else {
                    sb.append(" (");
                    sb.append(size);
                    sb.append(" known properties: ");
                    Iterator<Object> it = collection.iterator();
                    while (it.hasNext()) {
                        sb.append('\"');
                        sb.append(String.valueOf(it.next()));
                        sb.append('\"');
                        // The length cap is checked after each id, so the text can run past 1000
                        // characters by one id before " [truncated]" ends the list.
                        if (sb.length() > 1000) {
                            sb.append(" [truncated]");
                            break;
                        } else if (it.hasNext()) {
                            sb.append(", ");
                        }
                    }
                }
                sb.append("])");
                str = sb.toString();
                this._known = str;
            } else {
                // Without ids there is no suffix and nothing is cached, so every call checks
                // again.
                str = null;
            }
        }
        return str;
    }
}
