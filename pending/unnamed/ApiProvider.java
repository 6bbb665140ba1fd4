package unnamed;

import android.content.Context;

/**
 * The ChallengeApi client for a base URL: provideApi without a token (the context is not needed),
 * provide with the session's token. The last two arguments are Kotlin's defaults mask and take no
 * part.
 */
public final class ApiProvider {
    private ApiProvider() {
    }

    public static ChallengeApi provideApi(Context context, String baseUrl, Object unused, int defaults) {
        return (ChallengeApi) ApiClientFactory.create(baseUrl, null, false, ChallengeApi.class);
    }

    public static ChallengeApi provide(String baseUrl, String token, Object unused, int defaults) {
        return (ChallengeApi) ApiClientFactory.create(baseUrl, token, true, ChallengeApi.class);
    }
}
