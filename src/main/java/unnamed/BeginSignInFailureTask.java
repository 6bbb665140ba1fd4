package unnamed;

import androidx.credentials.CredentialManagerCallback;

/**
 * Delivers a begin-sign-in failure to the request's callback; run on the request's executor.
 */
public final class BeginSignInFailureTask implements Runnable {
    public final Executable source;
    public final CredentialFailure failure;
    public final int kind;

    public BeginSignInFailureTask(Executable source, CredentialFailure failure, int kind) {
        this.source = source;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((CredentialManagerCallback) this.source.getTarget()).onError(this.failure);
    }
}
