package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.ResultReceiver;

import androidx.credentials.playservices.controllers.CredentialProviderBaseController;

/**
 * Prepares the intent that starts the credential library's hidden activity: the request type, the
 * controllers' request code and the receiver that gets the result (written to a parcel and read
 * back, so that only the plain ResultReceiver crosses to the activity), without an animation.
 */
public final class HiddenActivityIntents {
    private HiddenActivityIntents() {
    }

    public static void attachReceiver(ResultReceiver receiver, Intent intent, String type) {
        intent.putExtra(CredentialProviderBaseController.TYPE_TAG, type);
        intent.putExtra(CredentialProviderBaseController.ACTIVITY_REQUEST_CODE_TAG, CredentialProviderBaseController.Companion.getCONTROLLER_REQUEST_CODE$credentials_play_services_auth());
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver ipcReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        intent.putExtra(CredentialProviderBaseController.RESULT_RECEIVER_TAG, ipcReceiver);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }
}
