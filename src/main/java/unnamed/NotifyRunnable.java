/*
 * Delivers a stored credential-retrieval failure when run. Every type value takes the same path:
 * it casts the target held by source to a CredentialManagerCallback and passes the exception to
 * onError.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

public final class NotifyRunnable implements Runnable {
    public final int type;
    public final Executable2 source;
    public final GetCredentialException event;

    public NotifyRunnable(Executable2 executable2, GetCredentialException notifyEvent, int i) {
        this.type = i;
        this.source = executable2;
        this.event = notifyEvent;
    }

    @Override
    public final void run() {
        // The type only picks among identical branches, so any value reports the error the same
        // way.
        switch (this.type) {
            case 0:
                ((CredentialManagerCallback) this.source.getTarget()).onError(this.event);
                return;
            case 1:
                ((CredentialManagerCallback) this.source.getTarget()).onError(this.event);
                return;
            default:
                ((CredentialManagerCallback) this.source.getTarget()).onError(this.event);
                return;
        }
    }
}
