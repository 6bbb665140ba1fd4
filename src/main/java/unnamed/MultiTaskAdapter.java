/*
 * Packs many unrelated single-method callbacks into one class. The tag selects which behaviour
 * runs, and first and second hold two captured objects whose concrete types depend on the tag and
 * on the interface method being called. Methods with a switch branch on the tag; the others ignore
 * it and cast first and second directly. Each instance must be built with the tag and objects that
 * match the callback it is handed to, or the casts fail with ClassCastException. The callbacks
 * cover window insets, camera surfaces and sessions, event-store queries, fragment refreshes,
 * Firebase components and credential failures.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.mainmenu.DownlineFragment;
import id.lanmerio.whitelabel.view.mainmenu.HistoryFragment;
import id.lanmerio.whitelabel.view.mainmenu.InformationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import androidx.core.graphics.Insets;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import kotlinx.coroutines.GlobalScope;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.ResolvableFuture;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.fragment.app.SpecialEffectsController;

public final class MultiTaskAdapter implements Closeable2, OnApplyWindowInsetsListener, AsyncFunction, OnCompleteListener, OnCancelListener, Continuation, TransformationListener, OnFailureListener, DispatchTarget, ComponentFactory, DatabaseFunction, FutureResolver, SynchronizationGuard.CriticalSection {
    /**
     * Selects the branch in methods that switch on it; for example, 22 in execute deletes events,
     * while any other value records dropped events.
     */
    public final int tag;
    /**
     * First captured object; its type is fixed by the tag and the method, such as the fragment in
     * close or the event store in applyToDatabase.
     */
    public final Object first;
    /**
     * Second captured object, cast in the same way as first.
     */
    public final Object second;

    /**
     * Fixes the tag at 13 and stores the arguments in reverse order, the fragment in first and the
     * layout in second, which is what close's default branch casts them to.
     */
    public MultiTaskAdapter(SwipeRefreshLayout swipeRefreshLayout, InformationFragment informationFragment) {
        this.tag = 13;
        this.second = swipeRefreshLayout;
        this.first = informationFragment;
    }

    /**
     * Uses first as the response handler and second as a spacer view sized to the top inset, so
     * the top edge is covered by the spacer instead of by padding.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ResponseHandler responseHandler = (ResponseHandler) this.first;
        View body = (View) this.second;
        view.getClass();
        Insets insets = windowInsets.getInsets(647);
        insets.getClass();
        int topInset = insets.top;
        responseHandler.topInsetHeight = topInset;
        // A positive top inset, say 48, sets the spacer height to 48 and shows it; a zero inset
        // hides the spacer with GONE so it takes no space.
        if (topInset > 0) {
            ViewGroup.LayoutParams layoutParams = body.getLayoutParams();
            layoutParams.height = responseHandler.topInsetHeight;
            body.setLayoutParams(layoutParams);
            body.setVisibility(0);
        } else {
            body.setVisibility(View.GONE);
        }
        int bottomPadding = responseHandler.getResources().getDimensionPixelSize(2131165336);
        // Top padding is 0 because the spacer covers it; the bottom gets the system inset plus a
        // fixed dimension resource.
        view.setPadding(insets.left, 0, insets.right, insets.bottom + bottomPadding);
        // CONSUMED stops the insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Chooses YUV input only when the camera supports YUV and the transformation info carries a
     * camera transform; otherwise it uses the default format.
     */
    @Override
    public void updateTargetFormat(TransformationInfo info) {
        GlSurfaceProcessor processor = (GlSurfaceProcessor) this.first;
        TextureFormat format;
        if (((SurfaceRequestHandle) this.second).camera.isYuvCapable() && info.hasCameraTransform) {
            format = TextureFormat.YUV;
        } else {
            format = TextureFormat.DEFAULT;
        }
        GlRenderer renderer = processor.renderer;
        // Both checks must pass before the renderer is touched: it must be initialized, and the
        // call must run on its GL thread.
        GlChecks.checkInitialized(renderer.initialized, true);
        GlChecks.checkGlThread(renderer.glThread);
        // The program is reactivated only when the format actually changes, using the renderer's
        // current texture id.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format;
            renderer.activateProgram(renderer.textureId);
        }
    }

    /**
     * Loads one upload batch. It takes events for the requested context's priority first, then
     * events of the other priorities until loadBatchSize is filled, and then attaches each event's
     * stored metadata.
     */
    @Override
    public Object applyToDatabase(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.first;
        TransportContext deliveryContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StoreConfig config = eventStore.config;
        ArrayList events = eventStore.loadEvents(database, deliveryContext, config.loadBatchSize);
        // Fill the rest of the batch with events of the other priorities.
        for (Priority priority : Priority.values()) {
            if (priority != deliveryContext.getPriority()) {
                // With a batch size of 200 and 150 events already loaded, the next priority may
                // add at most 50; once the batch is full, the loop stops.
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // Each extra context keeps the backend name and extras of the requested one and
                // differs only in priority.
                TransportContext.Builder builder = TransportContext.builder();
                builder.setBackendName(deliveryContext.getBackendName());
                if (priority == null) {
                    NullChecks.fail("Null priority");
                    return null;
                }
                builder.setPriority(priority);
                builder.setExtras(deliveryContext.getExtras());
                events.addAll(eventStore.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds one IN clause from all loaded ids so metadata is fetched in a single query; for
        // example, ids 4 and 7 give event_id IN (4,7).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        String[] columns = {"event_id", "name", "value"};
        Cursor query = database.query("event_metadata", columns, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Rows are grouped by event id; the map keys are boxed longs, matching the lookups
                // below.
                Set set = (Set) hashMap.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventId, set);
                }
                set.add(new MetadataEntry(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close();
        }
        // iterator.set replaces events in place, so the batch order is kept; events with no
        // metadata rows stay as loaded.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            long id = event.getId();
            if (hashMap.containsKey(id)) {
                // An event with metadata is rebuilt from its EventInternal with each name and
                // value pair added, keeping its id and transport context.
                EventInternal.Builder recordBuilder = event.getEvent().toBuilder();
                for (MetadataEntry entry : (Set<MetadataEntry>) hashMap.get(id)) {
                    recordBuilder.addMetadata(entry.name, entry.value);
                }
                iterator.set(PersistedEvent.create(id, event.getTransportContext(), recordBuilder.build()));
            }
        }
        return events;
    }

    /**
     * Forwards a stored object to the target held in second: the RequestTracker in first for tag
     * 15, otherwise the PendingDispatch in first.
     */
    @Override
    public void dispatch(Dispatchable dispatchable) {
        switch (this.tag) {
            case 15:
                RequestTracker requestTracker = (RequestTracker) this.first;
                DispatchTarget target = (DispatchTarget) this.second;
                target.dispatch(requestTracker);
                return;
            default:
                PendingDispatch pendingDispatch = (PendingDispatch) this.first;
                DispatchTarget otherTarget = (DispatchTarget) this.second;
                otherTarget.dispatch(pendingDispatch);
                return;
        }
    }

    /**
     * Serves as the body of a SynchronizationGuard critical section: tag 22 deletes events, and
     * any other tag records dropped-event counts.
     */
    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.first;
        switch (this.tag) {
            case 22:
                Iterable iterable = (Iterable) this.second;
                LocalEventStore eventStore = uploader.eventStore;
                eventStore.getClass();
                // With no ids, the statement is skipped entirely, so no empty id list reaches SQL.
                if (iterable.iterator().hasNext()) {
                    // toIdList renders the ids for the IN clause, and the statement runs on the
                    // store's own database.
                    String sql = "DELETE FROM events WHERE _id in ".concat(LocalEventStore.toIdList(iterable));
                    eventStore.getDatabase().compileStatement(sql).execute();
                }
                return null;
            default:
                // Each map entry pairs a key with a count; the int count is widened to long and
                // recorded under the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    LocalEventStore metricsStore = uploader.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvents(count, LogEventDropped.Reason.INVALID_PAYLOD, key);
                }
                return null;
        }
    }

    /**
     * Handles pull-to-refresh for several screens by tag: 0 account, 10 downline, 12 history, and
     * any other tag the information screen; every branch stops its refresh spinner.
     */
    @Override
    public void close() {
        SwipeRefreshLayout swipeRefreshLayout;
        int i = this.tag;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                AccountFragment accountFragment = (AccountFragment) obj2;
                SwipeRefreshLayout accountRefreshLayout = (SwipeRefreshLayout) obj;
                // The account is reloaded with the fragment's arguments before the spinner is
                // turned off.
                accountFragment.getViewModel().refreshAccount(accountFragment.getArgs());
                accountRefreshLayout.setRefreshing(false);
                return;
            case 10:
                FragmentManager depositSheetArgs = (FragmentManager) obj2;
                DownlineFragment downlineFragment = (DownlineFragment) obj;
                List channelBroker = depositSheetArgs.getFragments();
                Fragment bottomSheetState = null;
                // The tab index is used only when the broker holds one page per tab. Otherwise the
                // first page decides.
                if (channelBroker.size() == downlineFragment.getMainViewModel().downlineTabs.size()) {
                    bottomSheetState = (Fragment) channelBroker.get(downlineFragment.getMainViewModel().downlineTabIndex);
                } else {
                    bottomSheetState = (Fragment) channelBroker.get(0);
                }
                // Only an added page triggers a reload, and only tabs 0 to 2 have one.
                // Each tab's list is cleared before it is reloaded.
                if ((bottomSheetState == null || !bottomSheetState.isAdded()) ? false : true) {
                    int tabIndex = downlineFragment.getMainViewModel().downlineTabIndex;
                    if (tabIndex != 0) {
                        if (tabIndex != 1) {
                            if (tabIndex == 2) {
                                downlineFragment.getDownlineViewModel().resetThirdTab(new ArrayList());
                                downlineFragment.getDownlineViewModel().loadThirdTab(downlineFragment.getRequestParams(), null);
                            }
                        } else {
                            downlineFragment.getDownlineViewModel().resetSecondTab(new ArrayList());
                            downlineFragment.getDownlineViewModel().loadSecondTab(downlineFragment.getRequestParams(), null);
                        }
                    } else {
                        downlineFragment.getDownlineViewModel().resetFirstTab(new ArrayList(), false);
                        downlineFragment.getDownlineViewModel().loadFirstTab(downlineFragment.getRequestParams(), null);
                    }
                }
                // The spinner is stopped whether or not a reload started; a null layout is
                // skipped.
                SwipeRefreshLayout downlineRefreshLayout = downlineFragment.swipeRefreshLayout;
                if (downlineRefreshLayout != null) {
                    downlineRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 12:
                FragmentManager historySheetArgs = (FragmentManager) obj2;
                HistoryFragment historyFragment = (HistoryFragment) obj;
                List historyBroker = historySheetArgs.getFragments();
                Fragment historySheetState = null;
                // Page choice matches the downline case: the page at currentTab when the manager
                // holds one fragment per tab, otherwise the first one.
                if (historyBroker.size() == historyFragment.getMainViewModel().tabs.size()) {
                    historySheetState = (Fragment) historyBroker.get(historyFragment.getMainViewModel().currentTab);
                } else {
                    historySheetState = (Fragment) historyBroker.get(0);
                }
                // Only an added page starts a reload, which runs as a HistoryFragmentLoader
                // coroutine in GlobalScope and so is not tied to the fragment's lifecycle.
                if ((historySheetState == null || !historySheetState.isAdded()) ? false : true) {
                    HistoryFragmentLoader refreshTask = new HistoryFragmentLoader(historyFragment, null, 0);
                    Coroutines.launch(GlobalScope.INSTANCE, null, refreshTask, 3);
                }
                SwipeRefreshLayout historyRefreshLayout = historyFragment.swipeRefresh;
                if (historyRefreshLayout != null) {
                    historyRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                swipeRefreshLayout = (SwipeRefreshLayout) obj;
                InformationFragment informationFragment = (InformationFragment) obj2;
                // Here the spinner is stopped first, then the information list is emptied and
                // reloaded with the fragment's request parameters.
                swipeRefreshLayout.setRefreshing(false);
                informationFragment.getMainViewModel().setInformation(new ArrayList());
                informationFragment.getMainViewModel().loadInformation(informationFragment.getRequestParams(), null);
                return;
        }
    }

    /**
     * Builds a Firebase component instance: tag 5 delegates to a wrapped component's factory, and
     * any other tag builds a LibraryVersion from the label and a value read from the device.
     */
    @Override
    public Object create(ComponentContainer lazyDelegate) {
        String str;
        String label = (String) this.first;
        switch (this.tag) {
            case 5:
                Component eventBus = (Component) this.second;
                try {
                    // The trace section named after the label spans the factory call, and finally
                    // ends it even if create throws.
                    Trace.beginSection(label);
                    return eventBus.getFactory().create(lazyDelegate);
                } finally {
                    Trace.endSection();
                }
            default:
                SdkInfoExtractor extractor = (SdkInfoExtractor) this.second;
                // The Context comes from the component container; extractor.kind decides which
                // fact is read, and the value stays empty when nothing is found.
                Context context = (Context) lazyDelegate.get(Context.class);
                int kind = extractor.kind;
                String value = "";
                switch (kind) {
                    case 8:
                        // A null ApplicationInfo leaves the value empty instead of failing.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new LibraryVersion(label, value);
                    case 9:
                        ApplicationInfo minSdkInfo = context.getApplicationInfo();
                        if (minSdkInfo != null) {
                            value = String.valueOf(minSdkInfo.minSdkVersion);
                        }
                        return new LibraryVersion(label, value);
                    case 10:
                        // Checks run in a fixed order, so a device reporting both TV and watch
                        // features yields tv; embedded is checked only from API 26, and a device
                        // matching none yields an empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        return new LibraryVersion(label, value);
                    default:
                        // A null installer name gives an empty value; otherwise safeValue
                        // processes the name before it is stored.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = SdkInfoExtractor.safeValue(installerPackageName);
                        } else {
                            str = "";
                        }
                        return new LibraryVersion(label, str);
                }
        }
    }

    /**
     * Turns a one-tap sign-in failure into a CredentialFailure and reports it: tag 6 handles begin
     * sign-in, and any other tag handles the sign-in intent request.
     */
    @Override
    public void onFailure(Exception exc) {
        String str;
        int i = this.tag;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 6:
                Executable executable = (Executable) obj2;
                CancellationSignal beginSignInSignal = (CancellationSignal) obj;
                // An ApiException counts as interrupted only when its status code is in
                // allowedRequestCodes. Every other failure counts as no credentials.
                if ((exc instanceof ApiException) && ResultReceiverIntents.allowedRequestCodes.contains(((ApiException) exc).getStatusCode())) {
                    str = "GET_INTERRUPTED";
                } else {
                    str = "GET_NO_CREDENTIALS";
                }
                // The message prefixes the exception's own message with the stage that failed.
                String message = "During begin sign in, failure response from one tap: " + exc.getMessage();
                // Map the failure type onto its error code; anything else gets code 4.
                int hashCode = str.hashCode();
                CredentialFailure failure = null;
                // For an ApiException whose status code is in the set, str is GET_INTERRUPTED and
                // the failure gets code 2; a plain RuntimeException gives GET_NO_CREDENTIALS and
                // code 5.
                if (hashCode != -1567968963) {
                    if (hashCode != -154594663) {
                        if (hashCode == 1996705159 && str.equals("GET_NO_CREDENTIALS")) {
                            failure = new CredentialFailure(message, 5);
                        }
                    } else if (str.equals("GET_INTERRUPTED")) {
                        failure = new CredentialFailure(message, 2);
                    }
                } else if (str.equals("GET_CANCELED_TAG")) {
                    failure = new CredentialFailure(message, 0);
                }
                if (failure == null) {
                    failure = new CredentialFailure(message, 4);
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // The failure task is posted on the caller's executor only while the cancellation
                // signal is not cancelled; a cancelled request gets no callback.
                if (!CancellationCheck.isCancelled(beginSignInSignal)) {
                    executable.getExecutor().execute(new BeginSignInFailureTask(executable, failure, 0));
                    return;
                }
                return;
            default:
                Executable2 executable2 = (Executable2) obj2;
                CancellationSignal signInIntentSignal = (CancellationSignal) obj;
                // The classification matches the begin sign-in branch, with a message naming the
                // sign-in intent stage.
                if ((exc instanceof ApiException) && ResultReceiverIntents.allowedRequestCodes.contains(((ApiException) exc).getStatusCode())) {
                    str = "GET_INTERRUPTED";
                } else {
                    str = "GET_NO_CREDENTIALS";
                }
                String message2 = "During get sign-in intent, failure response from one tap: " + exc.getMessage();
                int hashCode2 = str.hashCode();
                CredentialFailure failure2 = null;
                if (hashCode2 != -1567968963) {
                    if (hashCode2 != -154594663) {
                        if (hashCode2 == 1996705159 && str.equals("GET_NO_CREDENTIALS")) {
                            failure2 = new CredentialFailure(message2, 5);
                        }
                    } else if (str.equals("GET_INTERRUPTED")) {
                        failure2 = new CredentialFailure(message2, 2);
                    }
                } else if (str.equals("GET_CANCELED_TAG")) {
                    failure2 = new CredentialFailure(message2, 0);
                }
                if (failure2 == null) {
                    failure2 = new CredentialFailure(message2, 4);
                }
                CredentialProviderPlayServicesImpl.Companion.getClass();
                // As above, delivery is skipped once the signal is cancelled.
                if (!CancellationCheck.isCancelled(signInIntentSignal)) {
                    executable2.getExecutor().execute(new SignInIntentFailureTask(executable2, failure2, 0));
                    return;
                }
                return;
        }
    }

    /**
     * Finishes the messaging service's handling of the intent once the task completes, whatever
     * its outcome.
     */
    @Override
    public void onComplete(Task pendingTask) {
        EnhancedIntentTasks.finishTask((FirebaseMessagingService) this.first, (Intent) this.second);
    }

    /**
     * Removes the request key from the tracker's pending map while holding the tracker's lock,
     * then returns the same task so the chain sees its original result or failure.
     */
    @Override
    public Object then(Task pendingTask) {
        RequestTracker requestTracker = (RequestTracker) this.first;
        String str = (String) this.second;
        synchronized (requestTracker) {
            ((androidx.collection.ArrayMap) requestTracker.pendingRequests).remove(str);
            return pendingTask;
        }
    }

    /**
     * On cancellation, the animator is ended so it jumps to its final values, and the cancel is
     * logged when FragmentManager verbose logging is on.
     */
    @Override
    public void onCancel() {
        Animator animator = (Animator) this.first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
        animator.end();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Supplies the completer for a future and returns a label describing it: tag 19 stores the
     * completer in the AtomicReference for later resolution, and other tags provide the surface at
     * once.
     */
    @Override
    public Object attachCompleter(FutureOwner futureOwner) {
        int i = this.tag;
        Object obj = this.second;
        switch (i) {
            case 19:
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.first;
                ((AtomicReference) obj).set(futureOwner);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            default:
                TextureViewSurfaceHost host = (TextureViewSurfaceHost) this.first;
                Surface surface = (Surface) obj;
                Logger.d("TextureViewImpl", "Surface set on Preview.");
                // The result callback is built around futureOwner and runs on the direct executor,
                // on whichever thread reports the result.
                host.surfaceRequest.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceResultCallback(2, futureOwner));
                return "provideSurface[request=" + host.surfaceRequest + " surface=" + surface + "]";
        }
    }

    /**
     * General constructor for every tag; its order is tag, first, second, unlike the two-argument
     * constructor.
     */
    public MultiTaskAdapter(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Chains an async step after a previous future; obj is the previous result, which tag 2 and
     * the default branch ignore.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        int i = this.tag;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 2:
                SessionController session = (SessionController) obj3;
                DeferrableSurface surface = (DeferrableSurface) obj2;
                Void unusedInput = (Void) obj;
                // The session is reset and the old surface closed before start, so the returned
                // future is the new session's start.
                session.reset();
                surface.close();
                return session.start();
            case 3:
                CaptureRequestRunner runner = (CaptureRequestRunner) obj3;
                SafeFuture safeFuture = (SafeFuture) obj2;
                ScheduledExecutorService scheduler = runner.scheduler;
                // Wraps the capture future in a TimeoutResolver that uses the runner's scheduler
                // and the value 3000.
                return MiscUtils.toFuture(new TimeoutResolver(safeFuture, scheduler, 3000L, 0));
            case 20:
                SessionOpener opener = (SessionOpener) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                List list = (List) obj;
                Logger.d("SyncCaptureSessionBase", "[" + opener + "] getSurface done with results: " + list);
                // An empty list fails with IllegalArgumentException; a null entry marks a closed
                // surface, and the error names the DeferrableSurface at the same index, so for
                // [s0, null] arrayList.get(1) is reported.
                if (list.isEmpty()) {
                    return Futures.immediateFailedFuture(new IllegalArgumentException("Unable to open capture session without surfaces"));
                } else if (list.contains(null)) {
                    return Futures.immediateFailedFuture(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface) arrayList.get(list.indexOf(null))));
                } else {
                    return Futures.immediateFuture(list);
                }
            default:
                CaptureTarget target = (CaptureTarget) obj3;
                ArrayList configs = (ArrayList) obj2;
                Void unusedTrigger = (Void) obj;
                PreviewController controller = (PreviewController) target.controller;
                // Only the first capture config is read, so configs must not be empty; JPEG
                // quality defaults to 100 and rotation to 0 when unset.
                Integer quality = (Integer) ((CaptureConfig) configs.get(0)).getImplementationOptions().retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
                Objects.requireNonNull(quality);
                int qualityValue = quality;
                Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).getImplementationOptions().retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
                Objects.requireNonNull(rotation);
                int rotationValue = rotation;
                ProcessorHolder holder = ((PreviewPipeline) controller.pipeline).processorHolder;
                ListenableFuture result;
                // Without a processor holder, the pipeline is not ready and the future fails at
                // once.
                if (holder != null) {
                    GlSurfaceProcessor processor = (GlSurfaceProcessor) holder.processor;
                    // futureOwner is wired by hand with a cancellation future, the SafeFuture it
                    // completes and a tag, which becomes the snapshot label once the task is
                    // submitted.
                    FutureOwner futureOwner = new FutureOwner();
                    futureOwner.cancellationFuture = ResolvableFuture.create();
                    SafeFuture snapshotFuture = new SafeFuture(futureOwner);
                    futureOwner.future = snapshotFuture;
                    futureOwner.tag = EncoderUtils.class;
                    try {
                        SnapshotRequest request = new SnapshotRequest(qualityValue, rotationValue, futureOwner);
                        processor.executeSafely(new ProcessorRunnable(2, processor, request), new SnapshotRunnable(futureOwner, 0));
                        futureOwner.tag = "DefaultSurfaceProcessor#snapshot";
                    } catch (Exception e) {
                        // A failure while submitting is put into snapshotFuture instead of being
                        // thrown.
                        snapshotFuture.set(e);
                    }
                    // nonCancellationPropagating means cancelling the returned future does not
                    // cancel the snapshot itself.
                    result = Futures.nonCancellationPropagating(snapshotFuture);
                } else {
                    result = Futures.immediateFailedFuture(new Exception("Failed to take picture: pipeline is not ready."));
                }
                return result;
        }
    }}
