/*
 * Immutable holder for an installation response: uri, fid, refresh token, auth token and an int
 * response code. toString, equals and hashCode all cover the five fields. The response code acts
 * as an enum-like int where 0 means no value. toString prints 1 as OK and 2 as BAD_CONFIG, while
 * equals and hashCode pass non-zero codes through EncoderUtils.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    public String toString() {
        int code = this.responseCode;
        String text = (new StringBuilder("InstallationResponse{uri=")).append(this.uri).append(", fid=").append(this.fid).append(", refreshToken=").append(this.refreshToken).append(", authToken=").append(this.authToken).append(", responseCode=").append(
                        code != 1 ? code != 2 ? "null" : "BAD_CONFIG" : "OK").append("}").toString();
        return text;
    }

    public boolean equals(Object o) {
        // The identity check returns early before any field comparison.
        if (o == this) {
            return true;
        } else if (!(o instanceof InstallationResponse)) {
            return false;
        } else {
            InstallationResponse other = (InstallationResponse) o;
            // Each object field is compared null-safely: two nulls count as equal, and a null
            // against a non-null value does not.
            if (this.uri == null) {
                if (other.uri != null) {
                    return false;
                }
            } else if (!this.uri.equals(other.uri)) {
                return false;
            }

            if (this.fid == null) {
                if (other.fid != null) {
                    return false;
                }
            } else if (!this.fid.equals(other.fid)) {
                return false;
            }

            if (this.refreshToken == null) {
                if (other.refreshToken != null) {
                    return false;
                }
            } else if (!this.refreshToken.equals(other.refreshToken)) {
                return false;
            }

            // Auth tokens are compared with TokenResult.equals.
            if (this.authToken == null) {
                if (other.authToken != null) {
                    return false;
                }
            } else if (!this.authToken.equals(other.authToken)) {
                return false;
            }

            // Two zero codes are equal. A zero code against a non-zero one falls through to false,
            // and two non-zero codes are decided by EncoderUtils.equal.
            if (this.responseCode == 0) {
                if (other.responseCode == 0) {
                    return true;
                }
            } else if (EncoderUtils.equal(this.responseCode, other.responseCode)) {
                return true;
            }

            return false;
        }
    }

    public int hashCode() {
        int uriHash = this.uri == null ? 0 : this.uri.hashCode();
        int fidHash = this.fid == null ? 0 : this.fid.hashCode();
        int refreshTokenHash = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        int authTokenHash = this.authToken == null ? 0 : this.authToken.hashCode();
        // A zero code hashes to 0, matching the zero case in equals; other codes hash through
        // EncoderUtils.ordinal.
        int responseCodeHash = this.responseCode == 0 ? 0 : EncoderUtils.ordinal(this.responseCode);
        // Each field hash is XORed in and multiplied by 1000003, so field order affects the
        // result; int overflow wraps as usual in Java.
        return ((((uriHash ^ 1000003) * 1000003 ^ fidHash) * 1000003 ^ refreshTokenHash) * 1000003 ^ authTokenHash) * 1000003 ^ responseCodeHash;
    }
}
