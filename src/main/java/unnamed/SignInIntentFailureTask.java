package unnamed;

import androidx.credentials.CredentialManagerCallback;

/**
 * Delivers a sign-in-intent failure to the request's callback; run on the request's executor.
 */
public final class SignInIntentFailureTask implements Runnable {
    public final Executable2 source;
    public final CredentialFailure failure;
    public final int kind;

    public SignInIntentFailureTask(Executable2 source, CredentialFailure failure, int kind) {
        this.source = source;
        this.failure = failure;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((CredentialManagerCallback) this.source.getTarget()).onError(this.failure);
    }
}
