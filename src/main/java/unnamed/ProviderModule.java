package unnamed;

/**
 * The application component: one provider per binding, each handing on to ModuleProvider's
 * first table (kind 0) by its index and building its object once. The view models of the second
 * table are built by ViewModelFactory on request.
 */
public final class ProviderModule implements ApplicationEntryPoint {
    public final qc applicationContextModule;
    public final ib2 mainDaoProvider = single(1);
    public final ib2 databaseProvider = single(2);
    public final ib2 sholatApiProvider = single(3);
    public final ib2 sholatRetrofitProvider = single(4);
    public final ib2 okHttpClientProvider = single(5);
    public final ib2 gsonProvider = single(6);
    public final ib2 sholatBaseUrlProvider = single(7);
    public final ib2 cacheDaoProvider = single(8);
    public final ib2 backendApiProvider = single(9);
    public final ib2 backendRetrofitProvider = single(10);
    public final ib2 backendBaseUrlProvider = single(11);
    public final ib2 contextProvider = single(12);
    public final ib2 challengeApiProvider = single(13);
    public final ib2 clientRetrofitProvider = single(14);
    public final ib2 clientBaseUrlProvider = single(15);
    public final ib2 repositoryProvider = single(16);
    public final ib2 transactionApiProvider = single(17);
    public final ib2 contextServiceProvider = single(19);

    public ProviderModule(qc applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    private ib2 single(int index) {
        ModuleProvider provider = new ModuleProvider(this, index, 0);
        return new ib2() {
            private Object value;

            @Override
            public synchronized Object get() {
                if (this.value == null) {
                    this.value = provider.get();
                }
                return this.value;
            }
        };
    }
}
