/*
 * Helpers that pass a ResultReceiver to another component through an Intent, together with a type
 * and a fixed request code; the set of allowed codes is kept alongside.
 */
package unnamed;

import kotlin.collections.SetsKt;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import java.util.Set;

public abstract class ResultReceiverIntents {
    /**
     * Contains 7 and 20.
     */
    public static final Set allowedRequestCodes;
    public static final int defaultRequestCode = 1;

    static {
        allowedRequestCodes = SetsKt.setOf(new Integer[]{7, 20});
    }

    // Puts a parcel-copied ResultReceiver and the request details into the intent.
    public static void putResultReceiver(ResultReceiver callback, Intent intent, String type) {
        intent.putExtra("TYPE", type);
        intent.putExtra("ACTIVITY_REQUEST_CODE", defaultRequestCode);
        // The receiver is written to the parcel and read back as a new object. The read position
        // must be reset to 0 first, and the parcel is recycled only once reading is done.
        Parcel parcel = Parcel.obtain();
        callback.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver receiverCopy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        intent.putExtra("RESULT_RECEIVER", receiverCopy);
        // setFlags replaces any flags the intent already had, rather than adding to them.
        intent.setFlags(65536);
    }
}
