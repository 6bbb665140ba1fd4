package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Waits for the Firebase Messaging token after a sign-in, then marks the account signed in,
 * whether or not a token came back. 1: after a Google sign-in.
 */
public final class TokenCallback implements OnCompleteListener<String> {
    public final AccountRepository repository;
    public final int kind;

    public TokenCallback(AccountRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        this.repository.setLoggedIn(true);
    }
}
