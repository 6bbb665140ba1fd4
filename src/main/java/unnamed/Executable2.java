package unnamed;

import android.content.Context;
import android.os.ResultReceiver;

import androidx.credentials.CredentialManagerCallback;

import java.util.concurrent.Executor;

/**
 * The sign-in-intent request of the Play services credential provider: where its hidden activity is
 * started from, the receiver that activity answers, and the executor and callback a result is
 * handed to.
 */
public class Executable2 {
    public Context context;
    public ResultReceiver resultReceiver;
    public Executor executor;
    public CredentialManagerCallback target;

    public final Executor getExecutor() {
        return this.executor;
    }

    public final CredentialManagerCallback getTarget() {
        return this.target;
    }
}
