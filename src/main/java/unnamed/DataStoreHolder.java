/*
 * Builds one preferences store per holder and keeps it in the dataStore delegate, then lets
 * callers change it through a blocking update. The constructor makes two PathSupplier callbacks
 * over this holder, of kinds 0 and 1. It runs them in a coroutine scope on the IO dispatcher. It
 * builds the store inside a DataStoreBuilder under double-checked locking, then copies the
 * builder's instance into the dataStore field. updateData and getStore both work through that
 * field, so they rely on the constructor having finished.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class DataStoreHolder {
    public final String name;
    public final MultiTargetDelegate dataStore;
    public final ThreadLocal threadLocal;

    /**
     * Holds a single property reference, for the dataStore property whose getter takes a Context;
     * the constructor reads it back at index 0.
     */
    public static final KProperty1[] propertyDelegates;

    static {
        final PropertyReference1Impl propertyRef = new PropertyReference1Impl(CallableReference.NO_RECEIVER,
                DataStoreHolder.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0x00);
        final ReflectionFactory lib = Reflection.factory;
        lib.getClass();
        propertyDelegates = new KProperty1[]{propertyRef};
    }

    public DataStoreHolder(final Context context,
                           final String name) {
        context.getClass();
        this.name = name;
        this.threadLocal = new ThreadLocal<>();
        // Kind 0 gives the path supplier wrapped in pathDelegate, which the builder and the store
        // scope are both given.
        final PathSupplier producePath = new PathSupplier(this, 0x00);
        final MultiTargetDelegate pathDelegate = new MultiTargetDelegate(producePath);
        // Kind 1 is later invoked with the application context and its result is cast to a List of
        // migrations.
        final PathSupplier migrations = new PathSupplier(this, 0x01);
        final CoroutineDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        final CoroutineDispatcher monitorModule = Dispatchers.getIO();
        final Job jobHandle = JobKt.Job(null);
        monitorModule.getClass();
        // Joining the IO dispatcher with a new Job gives every coroutine started in this scope one
        // shared parent job.
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(monitorModule.plus(jobHandle));
        final DataStoreBuilder builder = new DataStoreBuilder(name, pathDelegate, migrations, scope);
        final KProperty1 property = propertyDelegates[0];
        property.getClass();
        MultiTargetDelegate dataInput = builder.instance;
        // The unlocked read skips the lock once an instance exists; the second check inside the
        // lock lets only one thread build the store.
        if(dataInput == null) {
            synchronized(builder.lock) {
                if(builder.instance == null) {
                    // The migrations and the file factory receive the application context rather
                    // than the context passed in.
                    final Context contextApp = context.getApplicationContext();
                    contextApp.getClass();
                    final List collectList = (List) migrations.invoke(contextApp);
                    final FileFactory genFactory = new FileFactory(0, contextApp, builder);
                    final LazyStateHolder internal = new LazyStateHolder(new DataStoreCorruptionHandler(1, genFactory));
                    final List requestListeners = CollectionUtils.listOf(new ApiCallCoroutine(collectList, null, 0x0a));
                    final DataStoreScope dataStoreScope = new DataStoreScope(internal, requestListeners, pathDelegate, scope);
                    final MultiTargetDelegate multiTG = new MultiTargetDelegate(dataStoreScope);
                    // The store scope is wrapped twice, and the outer delegate becomes the
                    // builder's shared instance.
                    builder.instance = new MultiTargetDelegate(multiTG);
                }
                dataInput = builder.instance;
                dataInput.getClass();
            }
        }
        this.dataStore = dataInput;
    }

    public final void updateData(Binder2 transformation) {
        // Builds the update coroutine for this holder and the given transformation; runBlocking
        // holds the calling thread until it finishes, and the returned preferences are not used.
        final ApiCallCoroutine callUpdate = new ApiCallCoroutine(this, transformation, null, 0x0e);
        final MutablePreferences cache = (MutablePreferences) Coroutines.runBlocking(DispatcherHolder.INSTANCE, callUpdate);
    }

    /** The preferences store that edits and reads go to: the target of the dataStore delegate. */
    @SuppressWarnings("unchecked")
    public final androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> getStore() {
        return (androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>) this.dataStore.target;
    }
}
