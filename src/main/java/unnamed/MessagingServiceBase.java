package unnamed;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Base of the push message service; voiceEngine speaks the alerts.
 */
public abstract class MessagingServiceBase extends FirebaseMessagingService {
    public TtsManager voiceEngine;
}
