package unnamed;

public final class AuthTokenBuilder {
    public String authToken;
    public String fisError;
    public String installationId;
    public Long expiresInSecs;
    public String refreshToken;
    public int registrationStatus;
    public Long tokenCreationEpochInSecs;

    /**
     * registrationStatus 0 counts as unset. expiresInSecs and tokenCreationEpochInSecs must be
     * non-null. The string fields may be null.
     */
    public final AuthToken build() {
        String str;
        if (this.registrationStatus == 0) {
            str = " registrationStatus";
        } else {
            str = "";
        }
        if (this.expiresInSecs == null) {
            str = String.valueOf(str).concat(" expiresInSecs");
        }
        if (this.tokenCreationEpochInSecs == null) {
            str = String.valueOf(str).concat(" tokenCreationEpochInSecs");
        }
        if (str.isEmpty()) {
            AuthToken authToken = new AuthToken(this.authToken, this.registrationStatus, this.installationId, this.refreshToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.fisError);
            return authToken;
        }
        // Lists every missing name, for example "Missing required properties: expiresInSecs
        // tokenCreationEpochInSecs". Returns null only if fail returns.
        StateChecks.fail("Missing required properties:".concat(str));
        return null;
    }
}
