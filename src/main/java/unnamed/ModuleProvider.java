/*
 * A single Provider class serves every dependency of one module, with kind choosing a table and
 * index choosing the entry within it. Kind 0 selects the infrastructure table: database, DAOs,
 * HTTP client, Gson, base URLs, Retrofit instances, API services and repositories. Any other kind
 * selects the table of view models and the web host. An entry builds its result by calling get()
 * on sibling providers held by the shared ProviderModule, so one request can walk a chain; for
 * example, a Retrofit entry pulls the OkHttp client, Gson and a base URL. Only the database entry
 * stores its result, in a static field.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.lanmerio.whitelabel.data.db.LanmerioDatabase;

import androidx.room.Room;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ModuleProvider implements Provider {
    /**
     * Entry within the table that kind selects; an index with no case throws AssertionError
     * carrying that index.
     */
    public final int index;
    /**
     * 0 selects the infrastructure table; every other value selects the view-model table.
     */
    public final int kind;
    /**
     * Holds the sibling providers and the application context that the entries read, so one
     * entry's get() can trigger other entries.
     */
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
                        ((AlarmDao) providerModule.mainDaoProvider.get()).getClass();
                        MainRepository mainRepository = new MainRepository();
                        new ArrayList<>();
                        return mainRepository;
                    case 1:
                        LanmerioDatabase database = (LanmerioDatabase) providerModule.databaseProvider.get();
                        Object mainDao = database.getAlarmDao();
                        // Fails immediately with NullPointerException if the database hands back
                        // no DAO, instead of passing null on to consumers.
                        Objects.requireNonNull(mainDao);
                        return mainDao;
                    case 2:
                        // Lazily builds the shared database instance.
                        Context context = providerModule.applicationContextModule.applicationContext;
                        // The companion object is the monitor, and INSTANCE is read again inside
                        // the lock, so concurrent first calls build the database only once. Calls
                        // made after that skip the lock.
                        Object lock = LanmerioDatabase.class;
                        LanmerioDatabase instance = LanmerioDatabase.instance;
                        if (instance == null) {
                            synchronized (lock) {
                                instance = LanmerioDatabase.instance;
                                if (instance == null) {
                                if ("lanmerio_db".isBlank()) {
                                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                                }
                                // With destructive fallback, a schema version change that has no
                                // migration drops and recreates the tables, so stored data is lost
                                // rather than the open failing.
                                instance = Room.databaseBuilder(context, LanmerioDatabase.class, "lanmerio_db")
                                        .fallbackToDestructiveMigration().build();
                                LanmerioDatabase.instance = instance;
                                }
                            }
                        }
                        return instance;
                    case 3:
                        Retrofit retrofit = (Retrofit) providerModule.sholatRetrofitProvider.get();
                        // Retrofit generates the SholatApi implementation at runtime from the
                        // interface's annotations, using whatever Retrofit the sholat provider
                        // returns.
                        return retrofit.create(SholatApi.class);
                    case 4:
                        OkHttpClient client = (OkHttpClient) providerModule.okHttpClientProvider.get();
                        Gson gson = (Gson) providerModule.gsonProvider.get();
                        String str = (String) providerModule.sholatBaseUrlProvider.get();
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        // Retrofit rejects a base URL whose path does not end in '/'; each base
                        // URL string this class produces ends with one.
                        retrofitBuilder.baseUrl(str);
                        retrofitBuilder.client(client);
                        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
                        return retrofitBuilder.build();
                    case 5:
                        Context context2 = providerModule.applicationContextModule.applicationContext;
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        // Request and response bodies are logged only when the app is built
                        // debuggable. For example, flags with the FLAG_DEBUGGABLE bit set give
                        // Level.BODY, and flags without it give Level.NONE.
                        loggingInterceptor.setLevel((context2.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                        ContextInterceptor contextInterceptor = new ContextInterceptor(1, context2);
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        clientBuilder.addInterceptor(loggingInterceptor);
                        // Application interceptors run in the order they are added, so the logger
                        // sees each request before ContextInterceptor handles it.
                        clientBuilder.addInterceptor(contextInterceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        // Connect, read and write each get a 40-second limit; a step that takes
                        // longer fails the call with a timeout IOException.
                        clientBuilder.connectTimeout(40L, unit);
                        clientBuilder.readTimeout(40L, unit);
                        clientBuilder.writeTimeout(40L, unit);
                        return clientBuilder.build();
                    case 6:
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Lenient mode makes Gson accept JSON that strict parsing rejects, such as
                        // unquoted names or single-quoted strings.
                        gsonBuilder.setLenient();
                        Gson gsonCreate = gsonBuilder.create();
                        return gsonCreate;
                    case 7:
                        return "https://api.myquran.com/v2/sholat/";
                    case 8:
                        LanmerioDatabase database2 = (LanmerioDatabase) providerModule.databaseProvider.get();
                        Object cacheDao = database2.getCashierDao();
                        Objects.requireNonNull(cacheDao);
                        return cacheDao;
                    case 9:
                        Retrofit retrofit2 = (Retrofit) providerModule.backendRetrofitProvider.get();
                        return retrofit2.create(BackendApi.class);
                    case 10:
                        OkHttpClient client2 = (OkHttpClient) providerModule.okHttpClientProvider.get();
                        Gson gson2 = (Gson) providerModule.gsonProvider.get();
                        String str2 = (String) providerModule.backendBaseUrlProvider.get();
                        Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder();
                        retrofitBuilder2.baseUrl(str2);
                        retrofitBuilder2.client(client2);
                        retrofitBuilder2.addConverterFactory(GsonConverterFactory.create(gson2));
                        return retrofitBuilder2.build();
                    case 11:
                        return "https://api.app-backend.example/";
                    case 12:
                        return providerModule.applicationContextModule.applicationContext;
                    case 13:
                        Retrofit retrofit3 = (Retrofit) providerModule.clientRetrofitProvider.get();
                        Object challengeService = retrofit3.create(ChallengeApi.class);
                        return (ChallengeApi) challengeService;
                    case 14:
                        OkHttpClient client3 = (OkHttpClient) providerModule.okHttpClientProvider.get();
                        Gson gson3 = (Gson) providerModule.gsonProvider.get();
                        String str3 = (String) providerModule.clientBaseUrlProvider.get();
                        Retrofit.Builder retrofitBuilder3 = new Retrofit.Builder();
                        retrofitBuilder3.baseUrl(str3);
                        retrofitBuilder3.client(client3);
                        retrofitBuilder3.addConverterFactory(GsonConverterFactory.create(gson3));
                        // Only this Retrofit adds the ApiCall call adapter, so services created
                        // from it may declare return types that factory handles; the Retrofits
                        // built in entries 4 and 10 have no such adapter.
                        retrofitBuilder3.addCallAdapterFactory(new ApiCall.Factory());
                        return retrofitBuilder3.build();
                    case 15:
                        // Base URL assembled from string resources.
                        Context context3 = providerModule.applicationContextModule.applicationContext;
                        // Joins the https scheme, three string resources and a fixed '-api.'
                        // segment, then appends '/' so Retrofit accepts the result as a base URL.
                        return StringBuilders.of("https://", context3.getString(2132017518), context3.getString(2132017183),
                                "-api.", context3.getString(2132017516)).append("/").toString();
                    case 16:
                        ChallengeApi challengeApi = (ChallengeApi) providerModule.challengeApiProvider.get();
                        TransactionApi transactionApi = (TransactionApi) providerModule.transactionApiProvider.get();
                        // The repository receives whatever instances the challenge and transaction
                        // providers return, so any sharing those providers apply carries over to
                        // it.
                        return new RemoteRepository(challengeApi, transactionApi);
                    case 17:
                        Retrofit retrofit4 = (Retrofit) providerModule.clientRetrofitProvider.get();
                        Object transactionService = retrofit4.create(TransactionApi.class);
                        return (TransactionApi) transactionService;
                    case 18:
                        Object obj = providerModule.contextServiceProvider.get();
                        // Delegates to contextServiceProvider instead of constructing a service,
                        // whereas entry 19 creates a new ContextService each time it is called.
                        return (ContextService) obj;
                    case 19:
                        Context context4 = providerModule.applicationContextModule.applicationContext;
                        return new ContextService(context4);
                    default:
                        // An index with no entry means the providers were wired wrongly, so the
                        // call fails at once with the index as the error message.
                        throw new AssertionError(this.index);
                }
            // Second table: view models and the web host; most entries read the context from
            // contextProvider, but entry 6 takes the application context directly.
            default:
                int i2 = this.index;
                switch (i2) {
                    case 0:
                        if (providerModule.sholatApiProvider.get() == null) {
                            CashierDao cacheDao2 = (CashierDao) providerModule.cacheDaoProvider.get();
                            throw null;
                        }
                        unavailable();
                        return null;
                    case 1:
                        if (providerModule.backendApiProvider.get() == null) {
                            CashierDao cacheDao3 = (CashierDao) providerModule.cacheDaoProvider.get();
                            throw null;
                        }
                        unavailable();
                        return null;
                    case 2:
                        Context context5 = (Context) providerModule.contextProvider.get();
                        ChallengeApi challengeApi2 = (ChallengeApi) providerModule.challengeApiProvider.get();
                        // Each call builds a new view model; this class keeps no cached instance.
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
                        Context context8 = providerModule.applicationContextModule.applicationContext;
                        RemoteRepository repository = (RemoteRepository) providerModule.repositoryProvider.get();
                        // The web host gets the application context rather than the context from
                        // contextProvider, together with the repository from repositoryProvider.
                        return new WebViewHost(context8, repository);
                    default:
                        throw new AssertionError(i2);
                }
        }
    }

    /** Entries 0 and 1 of the second table: view models that no key names, so none is built. */
    private static void unavailable() {
        throw new IllegalStateException("No view model is registered for this entry");
    }
}
