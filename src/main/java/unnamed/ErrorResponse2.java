/*
 * Holds an error code, an optional message and a subcode, with value equality, a readable string
 * and a parcel form. The constructor turns the int code into a zm0 through zm0.a and rethrows its
 * xm0 as IllegalArgumentException. An instance therefore exists only for codes that zm0.a accepts.
 * writeToParcel writes the code's H value rather than the zm0 itself.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class ErrorResponse2
extends ze {
    public static final Parcelable.Creator<ErrorResponse2> CREATOR = new uo3(2);
    public final zm0 errorCode;
    public final String errorMessage;
    public final int subcode;

    public ErrorResponse2(int code, String message, int subcode) {
        try {
            this.errorCode = zm0.a(code);
        }
        catch (xm0 unknownCode) {
            throw new IllegalArgumentException(unknownCode);
        }
        this.errorMessage = message;
        this.subcode = subcode;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ErrorResponse2)) {
            return false;
        }
        ErrorResponse2 other = (ErrorResponse2)object;
        // subcode is boxed for Objects.equals, so it compares by value, and a null message equals
        // only another null message.
        if (Objects.equals(this.errorCode, other.errorCode) && Objects.equals(this.errorMessage, other.errorMessage) && Objects.equals(this.subcode, other.subcode)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.errorCode, this.errorMessage, this.subcode});
    }

    @Override
    public final String toString() {
        qc1 helper = new qc1(this.getClass().getSimpleName());
        String string = String.valueOf(this.errorCode.H);
        // The errorCode entry is linked in by hand: the current tail's Q and then helper.Q point
        // to the new yl3, whose M holds the value and L the label.
        qc1 entry = new yl3(20);
        ((qc1) helper.Q).Q = entry;
        helper.Q = entry;
        entry.M = string;
        entry.L = "errorCode";
        // The subcode never appears in the string, and the message is added only when it is
        // non-null.
        string = this.errorMessage;
        if (string != null) {
            helper.A("errorMessage", string);
        }
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned by i63.A is handed back to i63.B after the last field. In between,
        // fields 2 and 4 each get an i63.z header of size 4 before their int, and field 3 carries
        // the message.
        n = i63.A(parcel, 20293);
        int n2 = this.errorCode.H;
        i63.z(parcel, 2, 4);
        parcel.writeInt(n2);
        i63.v(parcel, 3, this.errorMessage);
        i63.z(parcel, 4, 4);
        parcel.writeInt(this.subcode);
        i63.B(parcel, n);
    }
}
