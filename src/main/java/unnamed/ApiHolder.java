package unnamed;

/** The two services the app's module builds on its own base URL. */
public class ApiHolder {
    public final ChallengeApi service;
    public final TransactionApi transactionApi;

    public ApiHolder(ChallengeApi service, TransactionApi transactionApi) {
        this.service = service;
        this.transactionApi = transactionApi;
    }
}
