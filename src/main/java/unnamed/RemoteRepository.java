package unnamed;

/** The services ModuleProvider hands to the web home page's host, which reads them as its ApiHolder. */
public final class RemoteRepository extends ApiHolder {
    public RemoteRepository(ChallengeApi challengeApi, TransactionApi transactionApi) {
        super(challengeApi, transactionApi);
    }
}
