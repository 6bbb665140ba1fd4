/*
 * Wraps a Bundle so it can cross a Parcel as a safe-parcel object: writeToParcel opens a header,
 * stores the bundle under field id 1, then closes the header so the written length is recorded.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator(17);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        super();
        // The getClass call throws NullPointerException on a null bundle before it is stored.
        bundle.getClass();
        this.bundle = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBundle(dest, 1, this.bundle);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
