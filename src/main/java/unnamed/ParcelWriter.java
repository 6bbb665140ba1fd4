package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The safe-parcel writing BoolValue and BundleHolder call, handing on to Play services'
 * SafeParcelWriter. A header is the field id in the low 16 bits and the size in the high ones.
 */
public final class ParcelWriter {
    /** Opens the object header (id is SafeParcelWriter's object header id, 20293). */
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** The header of a field of a known size (4 for an int or boolean). */
    public static void writeHeader(Parcel parcel, int field, int size) {
        parcel.writeInt((size << 16) | field);
    }

    public static void writeBundle(Parcel parcel, int field, Bundle bundle) {
        SafeParcelWriter.writeBundle(parcel, field, bundle, false);
    }

    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
