/*
 * Rebuilds a BundleHolder or a BoolValue from a safe parcel. The kind picks both the object built
 * and the array type: 17 means BundleHolder, and every other kind is treated as BoolValue.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what ParcelWriter wrote, with Play services' SafeParcelReader: kind 17 is a
 * BundleHolder (field 1 the bundle), kind 24 a BoolValue (field 1 the value). Unknown fields are
 * skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned end is the position just past this object's data. The loop reads field
        // headers until it reaches that position, then ensureAtEnd checks that reading stopped
        // exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // For example, with kind 24, a parcel holding fields 2 and 1 skips field 2 and reads
            // field 1's boolean. If field 1 is missing, the result holds null or false.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else if (kind == 17) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                value = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return kind == 17 ? new BundleHolder(bundle) : new BoolValue(value);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 17 ? new BundleHolder[size] : new BoolValue[size];
    }
}
