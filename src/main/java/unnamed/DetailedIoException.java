/*
 * Base IOException that can carry a Jackson JsonLocation and lets subclasses add text through
 * getDetail, which getMessage folds into the reported message; getExtra likewise returns null
 * unless overridden.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;

import java.io.IOException;

public abstract class DetailedIoException extends IOException {
    public JsonLocation location;

    public DetailedIoException(String msg, JsonLocation jsonlocation, Throwable rootCause) {
        super(msg, rootCause);
        this.location = jsonlocation;
    }

    /**
     * Leaves location null, so the message gains only what getDetail supplies.
     */
    public DetailedIoException(String msg) {
        super(msg);
    }

    public String getDetail() {
        return null;
    }

    /**
     * Returns the raw constructor message, skipping the detail and location that getMessage adds.
     */
    public final String getBaseMessage() {
        return super.getMessage();
    }

    public Object getExtra() {
        return null;
    }

    @Override
    public String getMessage() {
        String msg = super.getMessage();
        if (msg == null) {
            msg = "N/A";
        }
        JsonLocation jsonLoc = this.location;
        String detail = getDetail();
        // Example: message "Bad token", a null detail and a set location give "Bad token", then a
        // new line starting " at " followed by the location text.
        if (jsonLoc == null && detail == null) {
            return msg;
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append(msg);
        if (detail != null) {
            sb.append(detail);
        }
        if (jsonLoc != null) {
            sb.append("\n at ");
            sb.append(jsonLoc.toString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getName()).append(": ").append(getMessage()).toString();
    }
}
