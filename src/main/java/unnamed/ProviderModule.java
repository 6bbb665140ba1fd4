/*
 * Hands the component's bindings out as lazy providers: each field is created along with the
 * component, over a ModuleProvider that holds this component, the binding's index and kind 0.
 * Creating them calls no get(), so nothing is built before the constructor has set
 * applicationContextModule. The first get() on a field builds its object and later calls hand back
 * that same object.
 */
package unnamed;

import javax.inject.Provider;

/**
 * The application component: one provider per binding, each handing on to ModuleProvider's
 * first table (kind 0) by its index and building its object once. The view models of the second
 * table are built by ViewModelFactory on request.
 */
public final class ProviderModule implements ApplicationEntryPoint {
    public final ApplicationContextModule applicationContextModule;
    public final Provider mainDaoProvider = single(1);
    public final Provider databaseProvider = single(2);
    public final Provider sholatApiProvider = single(3);
    public final Provider sholatRetrofitProvider = single(4);
    public final Provider okHttpClientProvider = single(5);
    public final Provider gsonProvider = single(6);
    public final Provider sholatBaseUrlProvider = single(7);
    public final Provider cacheDaoProvider = single(8);
    public final Provider backendApiProvider = single(9);
    public final Provider backendRetrofitProvider = single(10);
    public final Provider backendBaseUrlProvider = single(11);
    public final Provider contextProvider = single(12);
    public final Provider challengeApiProvider = single(13);
    public final Provider clientRetrofitProvider = single(14);
    public final Provider clientBaseUrlProvider = single(15);
    public final Provider repositoryProvider = single(16);
    public final Provider transactionApiProvider = single(17);
    public final Provider contextServiceProvider = single(19);

    public ProviderModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /**
     * The wrapper caches under its own lock, so two threads asking at once build one object, and a
     * null result is not kept and is asked for again. For gsonProvider, index 6, the first get()
     * calls the ModuleProvider's get() and later calls return the stored value.
     */
    private Provider single(int index) {
        ModuleProvider provider = new ModuleProvider(this, index, 0);
        return new Provider() {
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
