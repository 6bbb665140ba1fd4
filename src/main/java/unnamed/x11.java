/*
 * Parcelable value holding two ints, H and L, and a Bundle M, with CREATOR from ss1(20) to read it
 * back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class x11 extends m0 {
    public static final Parcelable.Creator<x11> CREATOR = new ss1(20);
    public final int H;
    public final int L;
    public final Bundle M;

    public x11(int i, int revision, Bundle bundle) {
        H = i;
        L = revision;
        M = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // H, L and M are written as fields 1, 2 and 3 in that order, between i63.A and i63.B,
        // which share the header value.
        int header = i63.A(parcel, 20293);
        i63.z(parcel, 1, 4);
        parcel.writeInt(H);
        i63.z(parcel, 2, 4);
        parcel.writeInt(L);
        i63.s(parcel, 3, M);
        i63.B(parcel, header);
    }
}
