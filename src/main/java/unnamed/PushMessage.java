package unnamed;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A push message as the messaging service hands it on: bundle is the message's bundle, getData()
 * its data map; the notification part comes from Firebase's RemoteMessage over the same bundle.
 */
public final class PushMessage {
    public final Bundle bundle;
    public final RemoteMessage message;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
        this.message = new RemoteMessage(bundle);
    }

    public final Map<String, String> getData() {
        return this.message.getData();
    }

    public final RemoteMessage.Notification getNotification() {
        return this.message.getNotification();
    }
}
