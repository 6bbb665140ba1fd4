/*
 * Turns a numeric failure code into a Credential Manager GetCredentialException whose type string
 * matches that code, and keeps the code itself in a field.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialCancellationException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialInterruptedException;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.NoCredentialException;

/**
 * A failed credential request, by code: 0 cancelled, 2 interrupted, 5 no credentials, otherwise
 * unknown.
 */
public final class CredentialFailure extends GetCredentialException {
    public final int code;

    public CredentialFailure(String message, int code) {
        // typeOf runs before the superclass constructor, so it must be static; for example, code 5
        // gives the no-credential type.
        super(typeOf(code), message);
        this.code = code;
    }

    private static String typeOf(int code) {
        switch (code) {
            case 0:
                return GetCredentialCancellationException.TYPE_GET_CREDENTIAL_CANCELLATION_EXCEPTION;
            case 2:
                return GetCredentialInterruptedException.TYPE_GET_CREDENTIAL_INTERRUPTED_EXCEPTION;
            case 5:
                return NoCredentialException.TYPE_FRAMEWORK_TYPE_NO_CREDENTIAL;
            default:
                // Codes 1, 3 and 4, negative codes and any other value all fall through to the
                // unknown type.
                return GetCredentialUnknownException.TYPE_GET_CREDENTIAL_UNKNOWN_EXCEPTION;
        }
    }
}
