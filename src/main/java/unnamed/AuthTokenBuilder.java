/*
 * Holds installation fields in public mutable fields and turns them into a
 * PersistedInstallationEntry in build, after checking that the status, expiry and creation time
 * are set.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class AuthTokenBuilder {
    public String authToken;
    public String fisError;
    public String installationId;
    public Long expiresInSecs;
    public String refreshToken;
    public int registrationStatus;
    public Long tokenCreationEpochInSecs;

    public final PersistedInstallationEntry build() {
        String str;
        // A status of 0 counts as unset; the installation id, both tokens and the error may stay
        // null.
        if (this.registrationStatus == 0) {
            str = " registrationStatus";
        } else {
            str = "";
        }
        // Missing names accumulate, each with a leading space. A status of 0 and a null expiry
        // give " registrationStatus expiresInSecs", which is appended straight after the colon in
        // the failure message.
        if (this.expiresInSecs == null) {
            str = String.valueOf(str).concat(" expiresInSecs");
        }
        if (this.tokenCreationEpochInSecs == null) {
            str = String.valueOf(str).concat(" tokenCreationEpochInSecs");
        }
        // A status above the enum's count, or a negative one, throws
        // ArrayIndexOutOfBoundsException when it is indexed.
        if (str.isEmpty()) {
            // The values in the order the entry's constructor took them; the status is the
            // enum's ordinal + 1.
            PersistedInstallationEntry authToken = PersistedInstallationEntry.builder()
                    .setFirebaseInstallationId(this.installationId)
                    .setRegistrationStatus(PersistedInstallation.RegistrationStatus.values()[this.registrationStatus - 1])
                    .setAuthToken(this.authToken).setRefreshToken(this.refreshToken)
                    .setExpiresInSecs(this.expiresInSecs).setTokenCreationEpochInSecs(this.tokenCreationEpochInSecs)
                    .setFisError(this.fisError).build();
            return authToken;
        }
        // If Logger.fail returns instead of throwing, build yields null.
        Logger.fail("Missing required properties:".concat(str));
        return null;
    }
}
