package unnamed;

/**
 * The account service on a base URL, without a token (provideApi, for the sign-in calls) or with
 * one (provide). The last two arguments are the unused default-argument mask of the callers.
 */
public final class ApiProvider {
    private ApiProvider() {
    }

    public static ChallengeApi provideApi(Object owner, String baseUrl, Object unused, int mask) {
        return ApiClientFactory.create(baseUrl, null, true, ChallengeApi.class);
    }

    public static ChallengeApi provide(String baseUrl, String token, Object unused, int mask) {
        return ApiClientFactory.create(baseUrl, token, true, ChallengeApi.class);
    }
}
