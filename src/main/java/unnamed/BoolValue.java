/*
 * Wraps one boolean as a parcelable value whose equality and hash depend only on that flag;
 * CREATOR rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class BoolValue extends AbstractSafeParcelable {
   public static final Parcelable.Creator<BoolValue> CREATOR = new ParcelCreator(24);
   public final boolean value;

    public BoolValue(boolean value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isBoolValue = other instanceof BoolValue;
        if(!isBoolValue) {
            return false;
        } else {
            return this.value == ((BoolValue)other).value;
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the boxed flag gives 31 plus Boolean.hashCode, so 1262 for true and
        // 1268 for false.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // Written as int 1 or 0 between beginHeader and endHeader, and endHeader closes the
        // section with the value that beginHeader returned.
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.endHeader(parcel, header);
    }

}
