package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Base of the push message service: hands each message to d and
 * each new registration token to e; voiceEngine speaks the alerts.
 */
public abstract class MessagingServiceBase extends FirebaseMessagingService {
    public TtsManager voiceEngine;

    /** A push message arrived. */
    public abstract void d(RemoteMessage message);

    /** The registration token changed. */
    public abstract void e(String token);

    @Override
    public void onMessageReceived(RemoteMessage message) {
        this.d(message);
    }

    @Override
    public void onNewToken(String token) {
        this.e(token);
    }
}
