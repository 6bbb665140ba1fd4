package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Each instance serves one binding. Kind 0 selects the first table of twenty entries, any other
 * kind selects the second table of seven, and index picks the entry within it.
 */
public final class ModuleProvider implements ib2 {
    public final int index;
    public final int kind;
    public final ProviderModule module;

    public ModuleProvider(ProviderModule providerModule, int index, int kind) {
        this.kind = kind;
        this.module = providerModule;
        this.index = index;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ProviderModule providerModule = this.module;
        switch (i) {
            case 0:
                switch (this.index) {
                    case 0:
                        ((MainDao) providerModule.mainDaoProvider.get()).getClass();
                        MainRepository mainRepository = new MainRepository();
                        lc0 dispatcher = ch0.a;
                        sa0.a(ub0.M);
                        new ArrayList<>();
                        return mainRepository;
                    case 1:
                        LanmerioDatabase database = (LanmerioDatabase) providerModule.databaseProvider.get();
                        Object mainDao = database.mainDao();
                        ek2.c(mainDao);
                        return mainDao;
                    case 2:
                        // Lazily builds the shared database instance.
                        Context context = providerModule.applicationContextModule.H;
                        // The companion object is the monitor, so concurrent first calls build the
                        // database one at a time. The result is published in INSTANCE, so calls
                        // made after that skip the lock.
                        DatabaseCompanion lock = LanmerioDatabase.Companion;
                        LanmerioDatabase instance = LanmerioDatabase.INSTANCE;
                        if (instance == null) {
                            synchronized (lock) {
                                if (py2.i0("lanmerio_db")) {
                                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                                }
                                zj2 databaseBuilder = new zj2(context);
                                databaseBuilder.k = false;
                                databaseBuilder.l = true;
                                instance = (LanmerioDatabase) databaseBuilder.a();
                                LanmerioDatabase.INSTANCE = instance;
                            }
                        }
                        return instance;
                    case 3:
                        pj2 retrofit = (pj2) providerModule.sholatRetrofitProvider.get();
                        retrofit.b(SholatApi.class).getClass();
                        al2.m();
                        return null;
                    case 4:
                        // Client, Gson and base URL each come from their own provider. The three
                        // builder entries (4, 10 and 14) differ only in which base URL provider
                        // they read.
                        c32 client = (c32) providerModule.okHttpClientProvider.get();
                        Gson gson = (Gson) providerModule.gsonProvider.get();
                        String str = (String) providerModule.sholatBaseUrlProvider.get();
                        no2 retrofitBuilder = new no2(15);
                        retrofitBuilder.c(str);
                        retrofitBuilder.L = client;
                        retrofitBuilder.a(l21.c(gson));
                        return retrofitBuilder.d();
                    case 5:
                        Context context2 = providerModule.applicationContextModule.H;
                        n51 loggingInterceptor = new n51();
                        loggingInterceptor.b = m51.BODY;
                        // Interceptors are added to the list in order, logging first and then the
                        // context interceptor, and that order is kept.
                        ContextInterceptor contextInterceptor = new ContextInterceptor(1, context2);
                        b32 clientBuilder = new b32();
                        clientBuilder.c.add(loggingInterceptor);
                        clientBuilder.c.add(contextInterceptor);
                        // Three separate 40-second durations are set on the builder. Every service
                        // built through okHttpClientProvider shares these values.
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.k = xi3.b(40L, unit);
                        clientBuilder.l = xi3.b(40L, unit);
                        clientBuilder.m = xi3.b(40L, unit);
                        return new c32(clientBuilder);
                    case 6:
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Lenient mode lets the converter accept JSON that strict parsing would
                        // reject.
                        gsonBuilder.setLenient();
                        Gson gsonCreate = gsonBuilder.create();
                        return gsonCreate;
                    case 7:
                        qc contextModule = providerModule.applicationContextModule;
                        return "https://api.myquran.com/v2/sholat/";
                    case 8:
                        LanmerioDatabase database2 = (LanmerioDatabase) providerModule.databaseProvider.get();
                        Object cacheDao = database2.cacheDao();
                        ek2.c(cacheDao);
                        return cacheDao;
                    case 9:
                        pj2 retrofit2 = (pj2) providerModule.backendRetrofitProvider.get();
                        retrofit2.b(BackendApi.class).getClass();
                        al2.m();
                        return null;
                    case 10:
                        c32 client2 = (c32) providerModule.okHttpClientProvider.get();
                        Gson gson2 = (Gson) providerModule.gsonProvider.get();
                        String str2 = (String) providerModule.backendBaseUrlProvider.get();
                        no2 retrofitBuilder2 = new no2(15);
                        retrofitBuilder2.c(str2);
                        retrofitBuilder2.L = client2;
                        retrofitBuilder2.a(l21.c(gson2));
                        return retrofitBuilder2.d();
                    case 11:
                        qc contextModule2 = providerModule.applicationContextModule;
                        return "https://api.app-backend.example/";
                    case 12:
                        return providerModule.applicationContextModule.H;
                    case 13:
                        pj2 retrofit3 = (pj2) providerModule.clientRetrofitProvider.get();
                        Object challengeService = retrofit3.b(ChallengeApi.class);
                        return (ChallengeApi) challengeService;
                    case 14:
                        c32 client3 = (c32) providerModule.okHttpClientProvider.get();
                        Gson gson3 = (Gson) providerModule.gsonProvider.get();
                        String str3 = (String) providerModule.clientBaseUrlProvider.get();
                        no2 retrofitBuilder3 = new no2(15);
                        retrofitBuilder3.c(str3);
                        retrofitBuilder3.L = client3;
                        retrofitBuilder3.a(l21.c(gson3));
                        return retrofitBuilder3.d();
                    case 15:
                        // Base URL assembled from string resources.
                        Context context3 = providerModule.applicationContextModule.H;
                        return StringBuilders.of("https://", context3.getString(2132017518), context3.getString(2132017183),
                                "-api.", context3.getString(2132017516)).append("/").toString();
                    case 16:
                        ChallengeApi challengeApi = (ChallengeApi) providerModule.challengeApiProvider.get();
                        TransactionApi transactionApi = (TransactionApi) providerModule.transactionApiProvider.get();
                        return new RemoteRepository(challengeApi, transactionApi);
                    case 17:
                        pj2 retrofit4 = (pj2) providerModule.clientRetrofitProvider.get();
                        Object transactionService = retrofit4.b(TransactionApi.class);
                        return (TransactionApi) transactionService;
                    case 18:
                        // Returns whatever contextServiceProvider holds instead of constructing a
                        // ContextService here.
                        Object obj = providerModule.contextServiceProvider.get();
                        return (ContextService) obj;
                    case 19:
                        Context context4 = providerModule.applicationContextModule.H;
                        return new ContextService(context4);
                    default:
                        // An index outside the first table fails with AssertionError carrying that
                        // index, so a miswired binding fails on its first get().
                        throw new AssertionError(this.index);
                }
            default:
                // Entries 2 to 6 build a new object on every call. Their collaborators come from
                // the shared providers.
                int i2 = this.index;
                switch (i2) {
                    case 0:
                        if (providerModule.sholatApiProvider.get() == null) {
                            CacheDao cacheDao2 = (CacheDao) providerModule.cacheDaoProvider.get();
                            throw null;
                        }
                        al2.m();
                        return null;
                    case 1:
                        if (providerModule.backendApiProvider.get() == null) {
                            CacheDao cacheDao3 = (CacheDao) providerModule.cacheDaoProvider.get();
                            throw null;
                        }
                        al2.m();
                        return null;
                    case 2:
                        Context context5 = (Context) providerModule.contextProvider.get();
                        ChallengeApi challengeApi2 = (ChallengeApi) providerModule.challengeApiProvider.get();
                        return new ChallengeViewModel(context5, challengeApi2);
                    case 3:
                        Context context6 = (Context) providerModule.contextProvider.get();
                        ChallengeApi challengeApi3 = (ChallengeApi) providerModule.challengeApiProvider.get();
                        return new GoogleSignInViewModel(context6, challengeApi3);
                    case 4:
                        Context context7 = (Context) providerModule.contextProvider.get();
                        ChallengeApi challengeApi4 = (ChallengeApi) providerModule.challengeApiProvider.get();
                        return new ChallengeViewModel2(context7, challengeApi4);
                    case 5:
                        ChallengeApi challengeApi5 = (ChallengeApi) providerModule.challengeApiProvider.get();
                        return new RegistrationViewModel(challengeApi5);
                    case 6:
                        Context context8 = providerModule.applicationContextModule.H;
                        RemoteRepository repository = (RemoteRepository) providerModule.repositoryProvider.get();
                        return new WebViewHost(context8, repository);
                    default:
                        // An index outside the second table fails the same way, with
                        // AssertionError carrying the index.
                        throw new AssertionError(i2);
                }
        }
    }
}
