package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;

/**
 * Delivers a begin-sign-in failure to the request's callback; run on the request's executor.
 */
public final class ExecuteTask implements Runnable {
    public final Executable source;
    public final GetCredentialException event;
    public final int type;

    public ExecuteTask(Executable executable, GetCredentialException event, int i) {
        this.source = executable;
        this.event = event;
        this.type = i;
    }

    @Override
    public final void run() {
        ((CredentialManagerCallback) this.source.getTarget()).onError(this.event);
    }
}
