/*
 * Routes callbacks from many unrelated interfaces through one small object that holds a target and
 * an integer kind. Each public method apart from the constructor casts target to the type it needs
 * and either forwards the event or handles it for that target. Methods that switch on kind use it
 * to choose among several targets for the same callback, such as the four screens that receive
 * activity results. Methods that do not switch ignore kind. A kind paired with the wrong target
 * type fails with a ClassCastException at the first cast, because nothing checks the pairing when
 * the object is built.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.graphics.Insets;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.os.CancellationSignal.OnCancelListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.OnboardActivity;
import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.CameraActivity;
import id.lanmerio.whitelabel.view.helper.PageErrorFragment;
import id.lanmerio.whitelabel.view.helper.ReportFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.purchase.ManageVoucherFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlinx.coroutines.GlobalScope;

import kotlin.Lazy;

/**
 * Implements twelve interfaces so that one instance can be registered as any of these callbacks.
 * The caller picks the method by where it registers the instance, and kind matters only inside
 * methods that switch on it.
 */
public final class CallbackDispatcher implements ActivityResultCallback, AsyncTransform, OnApplyWindowInsetsListener, FutureResolver, ImageAvailableListener, ObjectConstructor, ValueConsumer, Closeable2, FragmentResultHandler, TaskCompleteListener, SubscribeSource, OnCancelListener
{
    /**
     * Receiver of every callback. Its runtime type must match what the called method and branch
     * expect, because each method casts it without checking first.
     */
    public final Object target;
    /**
     * Branch selector. onApplyWindowInsets tests 2, apply tests 1, construct tests 6, accept tests
     * 8, 9 and 10, onActivityResult tests 0, 17 and 24, onSubscriptionResult tests 23, 25 and 26,
     * and onImageProxy tests 4. Any other value falls to that method's default branch.
     */
    public final int kind;

    /**
     * Kind comes first and target second. Neither is validated here, so a mismatch appears only
     * when a callback fires.
     */
    public CallbackDispatcher(int i, Object obj)
    {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 2 expects a CameraActivity and any other kind an OnboardActivity. Both size a
     * placeholder view to the top system bar inset and pad the given view for the side and bottom
     * insets. Both return WindowInsetsCompat.CONSUMED.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets)
    {
        switch (kind)
        {
            case 2:
            {
                Insets systemBars = windowInsets.getInsets(647);
                // getClass() acts as a null check: a null Insets throws NullPointerException here,
                // before any view is touched.
                systemBars.getClass();
                CameraActivity cameraActivity = (CameraActivity) target;
                // The top inset is stored on the activity in lensFacing and then reused as the
                // placeholder height. A value of zero or less hides the placeholder (8 is GONE)
                // instead of resizing it to nothing.
                cameraActivity.lensFacing = systemBars.top;
                View view2 = cameraActivity.rootView;
                if (cameraActivity.lensFacing > 0) {
                    if (view2 == null) {
                        // If throwUninitialized returns normally, the throw null that follows
                        // still ends the method with a NullPointerException, so layout code never
                        // runs against a null view.
                        KtHelpers.throwUninitialized("statusBarColor");
                        throw null;
                    }
                    
                    // getLayoutParams hands back the view's own params object. Changing its height
                    // alone does not relayout the view; the setLayoutParams call below requests
                    // the new layout.
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    layoutParams.height = cameraActivity.lensFacing;
                    
                    View sbView = cameraActivity.rootView;
                    if (sbView == null) {
                        KtHelpers.throwUninitialized("statusBarColor");
                        throw null;
                    }
                    
                    sbView.setLayoutParams(layoutParams);
                    
                    View sbView2 = cameraActivity.rootView;
                    if (sbView2 == null) {
                        KtHelpers.throwUninitialized("statusBarColor");
                        throw null;
                    }
                    
                    // Visibility 0 is VISIBLE. It restores a placeholder that an earlier pass with
                    // a zero top inset may have hidden.
                    sbView2.setVisibility(0);
                } else {
                    if (view2 == null) {
                        KtHelpers.throwUninitialized("statusBarColor");
                        throw null;
                    }
                    
                    view2.setVisibility(8);
                }
                
                // Only the side and bottom insets go into padding, and top padding is 0 because
                // the placeholder already fills the top inset. Example: left 0, right 0, bottom 48
                // and a dimension of 56 px give padding (0, 0, 0, 104).
                int leftPadding = systemBars.left;
                int rightPadding = systemBars.right;
                int bottomPadding = systemBars.bottom;
                
                int buttonHeight = cameraActivity.getResources().getDimensionPixelSize(2131165336);
                view.setPadding(
                    leftPadding,
                    0,
                    rightPadding,
                    bottomPadding + buttonHeight
                );
                
                // Returning CONSUMED means descendants see no remaining system insets, so they do
                // not pad themselves a second time.
                return WindowInsetsCompat.CONSUMED;
            }

            default:
            {
                // Same flow as kind 2 for OnboardActivity, except that the top inset stays in a
                // local variable instead of being written to a field on the activity.
                Insets systemBars = windowInsets.getInsets(647);
                systemBars.getClass();
                OnboardActivity onboardActivity = (OnboardActivity) target;
                int statusBarHeight = systemBars.top;
                View view2 = onboardActivity.statusBarView;
                // The null check runs before the height test, so a missing statusBarView throws
                // whether the top inset is positive or zero.
                if (view2 == null)
                {
                    KtHelpers.throwUninitialized("statusBarColor");
                    throw null;
                }

                if (statusBarHeight > 0)
                {
                    ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                    layoutParams.height = statusBarHeight;
                    View view3 = onboardActivity.statusBarView;
                    if (view3 == null)
                    {
                        KtHelpers.throwUninitialized("statusBarColor");
                        throw null;
                    }
                    else
                    {
                        view3.setLayoutParams(layoutParams);
                        View view4 = onboardActivity.statusBarView;
                        if (view4 == null)
                        {
                            KtHelpers.throwUninitialized("statusBarColor");
                            throw null;
                        }
                        else
                        {
                            view4.setVisibility(0);
                        }
                    }
                }
                else
                {
                    view2.setVisibility(8);
                }
                int i = systemBars.left;
                int i2 = systemBars.right;
                int i3 = systemBars.bottom;
                int bottomNavHeight = onboardActivity.getResources().getDimensionPixelSize(2131165336);
                // Example: insets of 16 left, 16 right and 24 bottom with a 56 px dimension give
                // padding (16, 0, 16, 80).
                view.setPadding(i, 0, i2, i3 + bottomNavHeight);
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    /**
     * Writes an edited serial number back into one voucher row. The bundle carries the new value
     * under nilai_awal and the row index under position. A missing or empty value returns early
     * and leaves the list unchanged.
     */
    @Override
    public void onFragmentResult(String key, Bundle bundle) {
        ManageVoucherFragment fragment = (ManageVoucherFragment)target;
        String serialNumber = bundle.getString("nilai_awal");

        if (serialNumber == null || serialNumber.length() <= 0) {
            return;
        }

        // getInt returns 0 when position is absent, so such a result edits the first voucher. An
        // index outside the list throws from ArrayList.get.
        int position = bundle.getInt("position");
        MultiTypeAdapter adapter = fragment.adapterManageInjectVoucher;
        
        if (adapter == null) {
            KtHelpers.throwUninitialized("adapterManageInjectVoucher");
            throw null;
        }

        // The voucher is changed in place. notifyItemRangeChanged with a count of 1 and a null
        // payload rebinds only that row and keeps the rest of the list as it is.
        Voucher voucher = (Voucher)((ArrayList) adapter.data).get(position);
        voucher.setSerial_number(serialNumber);
        adapter.notifyItemRangeChanged(position, 1, null);
    }

    /**
     * Posts one batch of log events as gzip-compressed JSON and turns the HTTP outcome into a
     * TransportResponse holding the status, an optional redirect URL and the wait the server asks
     * for before the next request. Connection failures map to 500 and encoding or write failures
     * map to 400, both returned rather than thrown. Errors after the body is sent, while reading
     * the status or the reply, propagate as IOException.
     */
    public TransportResponse send(TransportRequest requestData) throws IOException
    {
        TransportBackend webApiService = (TransportBackend) this.target;
        URL serviceUrl = (URL) requestData.url;
        String tag = LogUtils.tag("CctTransportBackend");

        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", serviceUrl));
        }
        
        HttpURLConnection connection = (HttpURLConnection) serviceUrl.openConnection();
        // Allows 30 s to connect and 130 s to read the response.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed here. Statuses 301, 302 and 307 go back to the caller with
        // their Location so it can resend the batch to the new address.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // Content-Encoding declares that the body written below is gzip-compressed.
        // Accept-Encoding lets the server compress its reply, which the read path unwraps only
        // when the reply is labelled gzip.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) requestData.apiKey;

        // The key header is sent only when the request carries a key; a null key sends the request
        // without it.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Nested try blocks close the gzip stream and then the connection stream in reverse order
        // of opening. A failure while closing is added as a suppressed exception to the original
        // error, so the first cause is kept.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    com.google.firebase.encoders.DataEncoder transport = webApiService.encoder;
                    com.google.android.datatransport.cct.internal.BatchedLogRequest payload = (com.google.android.datatransport.cct.internal.BatchedLogRequest) requestData.body;
                    // The encoder writes the batch as JSON text through a BufferedWriter into the
                    // gzip stream, so the bytes sent are compressed JSON.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    transport.encode(payload, writer);
                    // The JSON writer must be flushed before the gzip stream is closed. Closing
                    // gzip writes its trailer, and text still buffered in the writer would be
                    // lost from the body.
                    writer.flush();
                } catch (Throwable t) {
                    try {
                        gzipStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                    throw t;
                }
                // Closing the gzip stream writes its trailer and also closes the wrapped
                // connection stream.
                gzipStream.close();
            } catch (Throwable t) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }

            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (com.google.firebase.encoders.EncodingException | IOException e) {
            LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }

        // getResponseCode waits for the server's status line. It sits outside the catches above,
        // so an IOException here reaches the caller instead of becoming a 400 or 500.
        int responseCode = connection.getResponseCode();
        String responseCodeTag = LogUtils.tag("CctTransportBackend");

        if (Log.isLoggable(responseCodeTag, 4)) {
            Log.i(responseCodeTag, String.format("Status Code: %d", responseCode));
        }
        
        // Debug logs of the reply headers; Content-Encoding is read again below to decide whether
        // to decompress.
        LogUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        LogUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));

        // A redirect returns at once with the Location header parsed into a URL and a wait of 0,
        // and no body is read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(location), 0L);
        }

        // Any other non-200 status, for example 404 or 503, returns with no body parsed, no
        // redirect and a wait of 0.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }

        InputStream inputStream = connection.getInputStream();
        TransportResponse response;
        try {
            InputStream responseStream;
            // Only a reply labelled gzip is wrapped in GZIPInputStream; any other reply is parsed
            // as plain JSON.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                responseStream = new GZIPInputStream(inputStream);
            } else {
                responseStream = inputStream;
            }

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                // Of the parsed reply, only nextRequestWaitMillis is kept, and it goes into the
                // response alongside the 200 status.
                long nextRequestWaitMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(reader).getNextRequestWaitMillis();
                response = new TransportResponse(responseCode, null, nextRequestWaitMillis);
            } catch (Throwable t) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable suppressed) {
                        t.addSuppressed(suppressed);
                    }
                }
                throw t;
            }

            if (responseStream != null) {
                responseStream.close();
            }
        } catch (Throwable t) {
            // As on the write path, the raw input stream is closed after a failure, and any close
            // error is attached as suppressed to the original one.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }

        if (inputStream != null) {
            inputStream.close();
        }
        return response;
    }

    /**
     * Kind 1 is one step of a capture pipeline. Given true, it waits for a capture result with a
     * timeout. Given false or null, it completes at once with null. Other kinds hand the input to
     * CallbackDispatcher2.handle and return its result as the future.
     */
    @Override
    public ListenableFuture apply(Object object)
    {
        ListenableFuture result;

        switch (kind)
        {
            case 1:
            {
                CapturePipelineStep step = (CapturePipelineStep) target;

                Boolean bl = (Boolean) object;
                // Boolean.TRUE.equals treats null like false, so a null input takes the immediate
                // path and does not throw.
                if (Boolean.TRUE.equals(bl))
                {
                    long j = step.timeoutNanos;
                    java.util.concurrent.ScheduledExecutorService scheduler = step.scheduler;
                    CaptureControl control = step.control;

                    Logger logger = new Logger(9);
                    // Converts nanoseconds to milliseconds by integer division. For example,
                    // 3,000,000,000 ns becomes 3000 ms, and anything under 1,000,000 ns becomes 0.
                    long millis = j / 1000000L;
                    CaptureResultListener listener = new CaptureResultListener(logger);
                    // The listener is registered with the control before its future is used. When
                    // that future completes, TaskRunnable kind 9 runs with the control and the
                    // listener on the control's executor.
                    control.addCaptureListener(listener);
                    TaskRunnable task = new TaskRunnable(9, control, listener);
                    java.util.concurrent.Executor executor = control.executor;
                    SafeFuture future = listener.future;
                    future.delegate.addListener(task, executor);

                    // TimeoutResolver combines the listener's future, the scheduler and the
                    // millisecond timeout. MiscUtils.toFuture turns that into the ListenableFuture
                    // the pipeline waits on.
                    ListenableFuture wrapped = MiscUtils.toFuture(new TimeoutResolver(future, scheduler, millis, 0));
                    result = wrapped;
                }
                else
                {
                    result = Futures.immediateFuture(null);
                }
                return result;
            }

            default:
            {
                CallbackDispatcher2 f = (CallbackDispatcher2) target;
                return (ListenableFuture) f.handle(object);
            }
        }
    }

    /**
     * Gson object construction. Kind 6 allocates an instance of the Class target through
     * UnsafeAllocator, so no constructor code or field initializer runs. Other kinds call a
     * Constructor target with no arguments. Kind 6 wraps any allocation failure in a
     * RuntimeException.
     */
    @Override
    public Object construct()
    {
        Object obj;
        switch (this.kind) {
            default:
                obj = (Constructor) this.target;
                return newWithDefaultConstructor((Constructor) obj);
            case 6:
                obj = (Class) this.target;
                try {
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) obj);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Refreshes the home screen. The session view model is refreshed first, then the main view
     * model is synced from it, then the spinner stops and the header clears. Data refresh happens
     * even when the fragment's views are gone.
     */
    @Override
    public void close() {
        HomeFragment fragment = (HomeFragment) target;
        
        fragment.getSessionViewModel().refresh(fragment.O());
        fragment.getMainViewModel().sync(fragment.getSessionViewModel());
        
        // swipeRefresh and headerText may be null, for example after the view is destroyed, so
        // each is checked before use instead of throwing.
        SwipeRefreshLayout pullRefresh = fragment.swipeRefresh;
        if (pullRefresh != null) {
            pullRefresh.setRefreshing(false);
        }
        
        TextView sessionDate = fragment.headerText;
        if (sessionDate != null) {
            sessionDate.setText("");
        }
    }

    /**
     * Handles content that an input method commits into the EditText target, such as an image. It
     * wraps the content URI in ClipData and passes it to ViewCompat.performReceiveContent with
     * source 2. It returns true only when the view accepted everything, which
     * performReceiveContent signals by returning null.
     */
    public boolean onCommitContent(DynamicHolder target2, int flags, Bundle options) {
        EditText view = (EditText)target;
        
        // When flag bit 1 is set on API 25 and above, read permission is requested first and the
        // content info is passed on in the extras under the androidx key.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((androidx.core.view.inputmethod.InputContentInfoCompat) target2.target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request rejects the whole commit with false, so nothing
                // reaches the view.
                return false;
            }
            
            Parcelable contentInfo = (Parcelable) ((androidx.core.view.inputmethod.InputContentInfoCompat) target2.target).unwrap();
            
            // The extras are copied before the content info is added, so the caller's bundle stays
            // unchanged. A null bundle becomes a fresh one.
            if (options == null) {
                options = new Bundle();
            } else {
                options = new Bundle(options);
            }
            
            options.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }

        androidx.core.view.inputmethod.InputContentInfoCompat contentInfoCompat = (androidx.core.view.inputmethod.InputContentInfoCompat) target2.target;
        ClipData clipData = new ClipData(contentInfoCompat.getDescription(), new ClipData.Item(contentInfoCompat.getContentUri()));

        ContentBuilder contentBuilder;
        // API 31 and above use a DynamicHolder as the builder. Older releases set the clip and
        // source fields of a LegacyContentBuilder directly. Both get source 2, then the link URI
        // and extras are set the same way.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new DynamicHolder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            contentBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }

        contentBuilder.setLinkUri(contentInfoCompat.getLinkUri());
        contentBuilder.setExtras(options);

        return androidx.core.view.ViewCompat.performReceiveContent(view, contentBuilder.build()) == null;
    }

    /**
     * Kinds 8 and 9 both dispatch the value to an ActionDispatcher, kind 10 invokes a Kotlin
     * Function1 with it and drops the function's return value, and any other kind relays it
     * through a ListenerRelay.
     */
    @Override
    public void accept(Object input)
    {
        switch (this.kind)
        {
            case 8:
            {
                ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                dispatcher.dispatch(input);
                break;
            }

            case 9:
            {
                ActionDispatcher dispatcher = (ActionDispatcher) this.target;
                dispatcher.dispatch(input);
                break;
            }

            case 10:
            {
                ((kotlin.jvm.functions.Function1) this.target).invoke(input);
                break;
            }

            default:
            {
                ListenerRelay relay = (ListenerRelay) this.target;
                relay.relay(input);
                break;
            }
        }
    }

    /**
     * Forwards the subscriber to another SubscribeSource unchanged; kind is ignored.
     */
    @Override
    public void subscribe(EventSubscriber subscriber) {
        ((SubscribeSource)target).subscribe(subscriber);
    }

    /**
     * Cancels the CancelAction target when the cancellation signal fires; kind is ignored.
     */
    @Override
    public void onCancel() {
        ((CancelAction)target).cancel();
    }

    /**
     * Starts CameraX shutdown. It clears the holder's callbacks, asks the camera registry to
     * release every camera, and queues TaskRunnable kind 16 with the holder and the given
     * completer once deinitialization finishes. The returned string is a fixed label; the
     * completer is resolved later by that task.
     */
    @Override
    public Object attachCompleter(FutureOwner completer) {
        ViewModelHolder viewModelHolder = (ViewModelHolder)target;
        viewModelHolder.callbackHandler.clear();
        CameraRegistry cameraRepository = viewModelHolder.cameraRepository;
        Object repoLock = cameraRepository.lock;
        ListenableFuture deinitFuture;
        
        // All registry state below is read and changed under the registry lock, so another thread
        // holding the same lock sees either the full camera map or the cleared map with a deinit
        // future set.
        synchronized (repoLock) {
            boolean empty = cameraRepository.cameras.isEmpty();
            deinitFuture = cameraRepository.deinitFuture;
            // With no cameras, an existing deinit future is reused, or an already completed one is
            // created, so the shutdown task runs without waiting.
            if (empty) {
                if (deinitFuture == null) {
                    deinitFuture = Futures.immediateFuture(null);
                }
            } else {
                // Only the first shutdown while cameras exist builds a deinit future. Later calls
                // reuse it but still release any cameras registered since then.
                if (deinitFuture == null) {
                    FutureOwner deinitCompleter = new FutureOwner();
                    
                    ResolvableFuture cancellationFuture = ResolvableFuture.create();
                    deinitCompleter.cancellationFuture = cancellationFuture;
                    SafeFuture deinitFuture2 = new SafeFuture(deinitCompleter);
                    deinitFuture = deinitFuture2;
                    deinitCompleter.future = deinitFuture2;
                    // The completer's tag starts as a class and is replaced by a label once the
                    // completer is stored in the registry. If storing throws, the future is set
                    // with the exception object.
                    deinitCompleter.tag = EncoderUtils.class;
                    
                    try {
                        // Java monitors are re-entrant, so taking the lock already held by the
                        // outer block does not block.
                        synchronized (cameraRepository.lock) {
                            cameraRepository.deinitCompleter = deinitCompleter;
                        }
                        deinitCompleter.tag = "CameraRepository-deinit";
                    } catch (Exception e) {
                        deinitFuture2.set(e);
                    }
                    cameraRepository.deinitFuture = deinitFuture2;
                }
                
                // Every current camera is added to releasingCameras before its release is
                // requested. When each release finishes, TaskRunnable kind 15 runs with the
                // registry and that camera on the direct executor, which means on whichever thread
                // completed the release.
                cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                
                for (CameraEntry camera : (Collection<CameraEntry>) cameraRepository.cameras.values()) {
                    camera.release().addListener(new TaskRunnable(15, cameraRepository, camera), androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor());
                }
                
                // The map is cleared right after the release calls are issued, so lookups find no
                // cameras while releases are still pending. The cameras stay tracked only in
                // releasingCameras.
                cameraRepository.cameras.clear();
            }
        }
        
        TaskRunnable shutdownTask = new TaskRunnable(16, viewModelHolder, completer);
        // The shutdown task runs on the holder's executor when deinitialization completes, which
        // is at once when the registry was already empty.
        deinitFuture.addListener(shutdownTask, viewModelHolder.executor);
        
        return "CameraX shutdownInternal";
    }

    /**
     * Kind 0 validates and saves an image picked for the outlet brand, kind 17 acts on a menu
     * choice returned to the main activity, and kind 24 fills a returned phone number into the
     * bill-payment screen. Each of these ignores a result code other than -1 (RESULT_OK). Any
     * other kind receives a notification permission answer as a Boolean.
     */
    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult;
        int resultCode;
        Uri selectedImageUri;
        
        switch (kind) {
            case 0:
                AccountOutletFragment target = (AccountOutletFragment) this.target;
                activityResult = (androidx.activity.result.ActivityResult) result;
                
                // getClass() throws NullPointerException for a null result before any field is
                // read.
                activityResult.getClass();
                resultCode = activityResult.getResultCode();
                File savedImageFile = null;

                if (resultCode != -1) {
                    return;
                }

                Intent resultIntent = activityResult.getData();
                // A cancelled pick, or an intent without a URI, ends handling without any message.
                selectedImageUri = (resultIntent != null) ? resultIntent.getData() : null;
                if (selectedImageUri == null) {
                    return;
                }

                // Read only the image bounds to check its size before copying it
                EventWrapper imageDimensions = null;
                try {
                    InputStream inputStream = target.O().getContentResolver().openInputStream(selectedImageUri);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds set, decodeStream fills outWidth and outHeight
                        // without allocating pixel memory, so even a large picture is checked
                        // cheaply.
                        BitmapFactory.decodeStream(inputStream, null, options);
                        
                        int imageWidth = options.outWidth;
                        int imageHeight = options.outHeight;
                        imageDimensions = new EventWrapper(imageWidth, imageHeight);
                    } catch (Throwable th) {
                        // closeFinally closes the stream but keeps the decode error as the primary
                        // exception; the catch below then logs it.
                        kotlin.io.CloseableKt.closeFinally(inputStream, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(inputStream, null);
                } catch (Exception e) {
                    Log.e("AccountOutletFragment", "Error getting image size", e);
                    imageDimensions = null;
                }

                // The pair is unpacked into an int array of width then height. Null marks that the
                // bounds could not be read.
                int[] dimensions = (imageDimensions != null) ? new int[]{
                    ((Number) imageDimensions.first).intValue(),
                    ((Number) imageDimensions.second).intValue()
                } : null;

                if (dimensions == null) {
                    LoadingDialog messageSheet;
                    BottomSheet currentSheet = target.progressDialog;
                    
                    // A new LoadingDialog is built when progressDialog is null or its p() is true.
                    // Otherwise the existing sheet is reused.
                    if (currentSheet == null || currentSheet.p()) {
                        messageSheet = new LoadingDialog(target.O());
                        messageSheet.prepare();
                    } else {
                        messageSheet = target.progressDialog;
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.showMessage("Gagal", "Gagal membaca dimensi gambar. Silakan pilih gambar lain.", "error", null);
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.Y(target.N().getSupportFragmentManager(), "sheet_loading");
                    }
                    
                    // Every rejection path hides the button looked up by that id and sets
                    // hasBrandImage to false, which keeps the screen consistent with no accepted
                    // image.
                    View rootView = target.getView();
                    if (rootView != null) {
                        View removeButton = rootView.findViewById(2131362007);
                        ImageButton removeBtn = (ImageButton) removeButton;
                        if (removeBtn != null) {
                            removeBtn.setVisibility(8);
                        }
                    }
                    
                    target.hasBrandImage = false;
                    return;
                }

                int width = dimensions[0];
                int height = dimensions[1];
                
                // Checks run in order: a width over 700 px is rejected first, then a portrait
                // image (width less than height). Square and landscape images pass. For example,
                // 700x700 and 640x480 are accepted, 701x300 fails on width, and 500x800 fails as
                // portrait.
                if (width > 700) {
                    LoadingDialog messageSheet;
                    BottomSheet currentSheet = target.progressDialog;
                    
                    if (currentSheet == null || currentSheet.p()) {
                        messageSheet = new LoadingDialog(target.O());
                        messageSheet.prepare();
                    } else {
                        messageSheet = target.progressDialog;
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.showMessage("Gagal", "Ukuran gambar terlalu besar. Maksimal lebar gambar adalah 700px.", "error", null);
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.Y(target.N().getSupportFragmentManager(), "sheet_loading");
                    }
                    
                    View rootView = target.getView();
                    if (rootView != null) {
                        View removeButton = rootView.findViewById(2131362007);
                        ImageButton removeBtn = (ImageButton) removeButton;
                        if (removeBtn != null) {
                            removeBtn.setVisibility(8);
                        }
                    }
                    
                    target.hasBrandImage = false;
                    
                } else if (width < height) {
                    LoadingDialog messageSheet;
                    BottomSheet currentSheet = target.progressDialog;
                    
                    if (currentSheet == null || currentSheet.p()) {
                        messageSheet = new LoadingDialog(target.O());
                        messageSheet.prepare();
                    } else {
                        messageSheet = target.progressDialog;
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.showMessage("Gagal", "Tidak bisa menggunakan gambar portrait.", "error", null);
                    }
                    
                    if (messageSheet != null) {
                        messageSheet.Y(target.N().getSupportFragmentManager(), "sheet_loading");
                    }
                    
                    View rootView = target.getView();
                    if (rootView != null) {
                        View removeButton = rootView.findViewById(2131362007);
                        ImageButton removeBtn = (ImageButton) removeButton;
                        if (removeBtn != null) {
                            removeBtn.setVisibility(8);
                        }
                    }
                    
                    target.hasBrandImage = false;
                    
                } else {
                    // An accepted image is copied unchanged, in 8 KB chunks, from the content URI
                    // into a new timestamped .jpg file under the app's external files directory.
                    // The source format is not converted.
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        inputStream = target.O().getContentResolver().openInputStream(selectedImageUri);
                        
                        File storageDir = new File(
                            target.O().getExternalFilesDir(null),
                            "storage/image/customer-brand"
                        );

                        // mkdirs also creates missing parent folders. If the folder still cannot
                        // be made, opening the FileOutputStream throws and the catch below logs
                        // it.
                        if (!storageDir.exists()) {
                            storageDir.mkdirs();
                        }

                        File outputImageFile = new File(
                            storageDir,
                            "outlet_image_" + System.currentTimeMillis() + ".jpg"
                        );

                        outputStream = new FileOutputStream(outputImageFile);
                        if (inputStream != null) {
                            kotlin.io.ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
                        }
                        // The streams are closed on success and again in finally. closeQuietly
                        // logs instead of throwing, so the second close cannot change the outcome.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        outputStream.close();
                        
                        savedImageFile = outputImageFile;
                    } catch (Exception e) {
                        Log.e("AccountOutletFragment", "Error saving image", e);
                        e.printStackTrace();
                    } finally {
                        closeQuietly(inputStream);
                        closeQuietly(outputStream);
                    }

                    // Only a successful copy updates imageFile, the preview and the buttons. After
                    // a failed copy, the previous image and button state stay as they were.
                    if (savedImageFile != null) {
                        target.imageFile = savedImageFile;
                        
                        ImageView brandImageView = target.brandImageView;
                        if (brandImageView != null) {
                            // Glide loads the preview from the original URI, not from the saved
                            // copy.
                            com.bumptech.glide.Glide.with(target).load(selectedImageUri).into(brandImageView);
                        }
                        
                        ImageView placeholderImage = target.placeholderImageView;
                        if (placeholderImage != null) {
                            placeholderImage.setVisibility(8);
                        }
                        
                        View rootView = target.getView();
                        if (rootView != null) {
                            View removeButton = rootView.findViewById(2131362007);
                            ImageButton removeBtn = (ImageButton) removeButton;
                            if (removeBtn != null) {
                                removeBtn.setVisibility(0);
                            }
                        }
                        
                        View rootViewAgain = target.getView();
                        if (rootViewAgain != null) {
                            View changeButton = rootViewAgain.findViewById(2131362002);
                            ImageButton changeBtn = (ImageButton) changeButton;
                            if (changeBtn != null) {
                                changeBtn.setVisibility(0);
                            }
                        }
                        
                        target.hasBrandImage = false;
                    }
                }
                break;
                
            case 17:
                MainActivity target17 = (MainActivity) this.target;
                Lazy viewModel = target17.balanceViewModel;
                activityResult = (androidx.activity.result.ActivityResult) result;
                
                activityResult.getClass();
                resultCode = activityResult.getResultCode();
                
                if (resultCode != -1) {
                    return;
                }
                
                Intent resultIntent17 = activityResult.getData();
                // A missing intent or menu extra gives 0. That matches neither handled id, so the
                // result is ignored.
                int selectedMenu = (resultIntent17 != null) ? resultIntent17.getIntExtra("menu", 0) : 0;
                
                if (selectedMenu != 2131361848) {
                    if (selectedMenu == 2131362351) {
                        DataSource transferViewModel = target17.getTransferViewModel();
                        // For the second menu id, the requested tab is stored on the transfer view
                        // model and then read back. Tab 0 passes an empty list to addPrabayar and
                        // tab 1 passes one to addPascabayar, then TabLoadTask for that tab is
                        // launched in GlobalScope, which is not cancelled with the activity. Other
                        // tab values only navigate.
                        int initialTab = (resultIntent17 != null) ? resultIntent17.getIntExtra("tab", 0) : 0;
                        transferViewModel.selectedTab = initialTab;
                        
                        int targetTab = target17.getTransferViewModel().selectedTab;
                        GlobalScope coroutineScope = GlobalScope.INSTANCE;
                        
                        if (targetTab == 0) {
                            ((TransactionHistoryViewModel)viewModel.getValue()).addPrabayar(new ArrayList());
                            KtHelpers.launch(coroutineScope, null, new TabLoadTask(target17, null, 0), 3);
                        } else if (targetTab == 1) {
                            ((TransactionHistoryViewModel)viewModel.getValue()).addPascabayar(new ArrayList());
                            KtHelpers.launch(coroutineScope, null, new TabLoadTask(target17, null, 1), 3);
                        }
                        
                        // Navigation is skipped when navController is null, but the view model
                        // changes above still apply.
                        NavController resultHandler = target17.navController;
                        if (resultHandler != null) {
                            resultHandler.navigate(selectedMenu, null, null);
                        }
                    }
                } else {
                    // For the first menu id, the menu content is refreshed against the activity
                    // before navigating to that same destination id.
                    MenuContent menuContent = target17.getMenuContent();
                    menuContent.refresh(target17);
                    
                    NavController resultHandler = target17.navController;
                    if (resultHandler != null) {
                        resultHandler.navigate(selectedMenu, null, null);
                    }
                }
                break;
                
            case 24:
                PurchasePascabayarFragment target24 = (PurchasePascabayarFragment) this.target;
                activityResult = (androidx.activity.result.ActivityResult) result;
                
                int resultCode24;
                activityResult.getClass();
                resultCode24 = activityResult.getResultCode();
                
                if (resultCode24 != -1) {
                    return;
                }
                
                Intent resultIntent24 = activityResult.getData();
                // The number falls back to an empty string when the intent, its extras or the
                // value extra is missing. In those cases the field is cleared rather than left
                // unchanged.
                String phoneNumber = "";
                
                if (resultIntent24 != null) {
                    Bundle extras = resultIntent24.getExtras();
                    if (extras != null) {
                        phoneNumber = extras.getString("value");
                    }
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                }
                
                // inputField must already be set. If it is not, the late-init error is raised with
                // the name destinationNumber.
                TextView phoneInput = target24.inputField;
                if (phoneInput != null) {
                    phoneInput.setText(phoneNumber);
                    return;
                } else {
                    KtHelpers.throwUninitialized("destinationNumber");
                    throw null;
                }
                
            default:
                SplashScreenFragment target2 = (SplashScreenFragment) this.target;
                Boolean isGranted = (Boolean) result;
                isGranted.getClass();
                
                // The permission answer is handled only while the fragment is added. A denial
                // shows a snackbar but still calls initMessaging with false.
                if (target2.isAdded()) {
                    if (!isGranted) {
                        View fragmentView = target2.getView();
                        if (fragmentView != null) {
                            String notificationMessage = "Berikan izin Notifikasi Agar Notifikasi bisa muncul!";
                            com.google.android.material.snackbar.Snackbar.make(fragmentView, notificationMessage, 0).show();
                        }
                    }
                    
                    target2.initMessaging(isGranted);
                }
                break;
        }
    }

    /**
     * Receives a finished task whose result is a String id and stores it through
     * updateSubscription on the fragment's session view model. Kind 25 passes true as the flag and
     * the other kinds pass false. Kind 26 and the default also call setReady(TRUE) when the task
     * failed or returned null. Kinds 23 and 25 do nothing in that case.
     */
    @Override
    public void onSubscriptionResult(com.google.android.gms.tasks.Task result) {
        // The three fragments are assigned to FragmentRef, the shared type through which
        // getSessionViewModel is reached.
        FragmentRef target;
        String signInId;
        
        switch (kind) {
            case 23:
                target = (PageErrorFragment) this.target;
                
                if (result.isSuccessful()) {
                    signInId = (String) result.getResult();
                    // Kind 23 also prints the id to standard output before checking it for null.
                    String message = EncoderUtils.concat("subsription: ", signInId);
                    System.out.println(message);
                    
                    if (signInId != null) {
                        target.getSessionViewModel().updateSubscription(signInId, false);
                    }
                }
                break;
                
            case 25:
                target = (ReportFragment) this.target;
                
                if (result.isSuccessful()) {
                    signInId = (String) result.getResult();
                    
                    if (signInId != null) {
                        target.getSessionViewModel().updateSubscription(signInId, true);
                    }
                }
                break;
                
            case 26:
                target = (SignPinFragment) this.target;
                
                if (result.isSuccessful()) {
                    signInId = (String) result.getResult();
                    
                    if (signInId != null) {
                        target.getSessionViewModel().updateSubscription(signInId, false);
                        // Breaking here means setReady runs only on failure or when the id is
                        // null.
                        break;
                    }
                }
                
                target.getSessionViewModel().setReady(Boolean.TRUE);
                break;
                
            default:
                SignUpPassFragment passTarget = (SignUpPassFragment) this.target;
                
                if (result.isSuccessful()) {
                    signInId = (String) result.getResult();
                    
                    if (signInId != null) {
                        passTarget.getSessionViewModel().updateSubscription(signInId, false);
                        break;
                    }
                }
                
                passTarget.getSessionViewModel().setReady(Boolean.TRUE);
                break;
        }
    }

    /**
     * Kind 4 takes the newest image from the reader and hands it to the analysis handler. If no
     * image is available, or acquiring throws IllegalStateException, the pending capture request
     * (if any) is failed with ImageCaptureError. Other kinds count the event and pass the reader
     * itself, not an acquired image, to the queue.
     */
    @Override
    public void onImageProxy(androidx.camera.core.impl.ImageReaderProxy image) {
        switch (kind) {
            case 4:
                ImageAnalysisHandler target = (ImageAnalysisHandler) this.target;
                
                try {
                    // acquireLatestImage can return null when no image is ready. That case follows
                    // the same failure path as an exception, but with no cause attached.
                    androidx.camera.core.ImageProxy imageProxy = image.acquireLatestImage();
                    
                    if (imageProxy != null) {
                        target.onImage(imageProxy);
                        break;
                    } else {
                        CaptureRequestState p = (CaptureRequestState)target.pendingRequest;
                        if (p != null) {
                            // The request id is captured first and then compared after
                            // pendingRequest is read again, so the error is delivered only if the
                            // same request is still pending.
                            int imageProxyId = p.requestId;
                            ImageCaptureError exception = new ImageCaptureError("Failed to acquire latest image", null);
                            CollectionHelper.checkMainThread();
                            
                            CaptureRequestState p2 = (CaptureRequestState)target.pendingRequest;
                            if (p2 != null) {
                                if (p2.requestId == imageProxyId) {
                                    ImageDeferrer imageProxyDeferrer = p2.deferrer;
                                    ImageResponder imageProxyResponder = imageProxyDeferrer.responder;
                                    boolean consumed;
                                    
                                    CollectionHelper.checkMainThread();
                                    
                                    // Nothing is reported once the deferrer is closed.
                                    if (!imageProxyDeferrer.closed) {
                                        CollectionHelper.checkMainThread();
                                        
                                        // pendingCount is decremented when it is above zero, which
                                        // marks the error as consumed. At zero, the error is
                                        // instead posted to the responder's executor as
                                        // EvaluateScriptTask kind 7. For example, a count of 2
                                        // becomes 1 with consumed true, while a count of 0 stays 0
                                        // and posts the task.
                                        int count = imageProxyResponder.pendingCount;
                                        if (count > 0) {
                                            imageProxyResponder.pendingCount = count - 1;
                                            consumed = true;
                                        } else {
                                            consumed = false;
                                        }
                                        
                                        if (!consumed) {
                                            CollectionHelper.checkMainThread();
                                            imageProxyResponder.executor.execute(new EvaluateScriptTask(7, imageProxyResponder, exception));
                                        }
                                        
                                        // Order: release the deferrer, notify the error sink, and
                                        // then return the responder to the pool only if a pending
                                        // slot was consumed.
                                        imageProxyDeferrer.release();
                                        imageProxyDeferrer.errorSink.onError(exception);
                                        
                                        if (consumed) {
                                            imageProxyDeferrer.pool.recycle(imageProxyResponder);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    // Same failure path as a null image, except that the IllegalStateException is
                    // kept as the error's cause.
                    CaptureRequestState p = (CaptureRequestState)target.pendingRequest;
                    if (p != null) {
                        int imageProxyId = p.requestId;
                        ImageCaptureError exception = new ImageCaptureError("Failed to acquire latest image", e);
                        CollectionHelper.checkMainThread();
                        
                        CaptureRequestState p2 = (CaptureRequestState)target.pendingRequest;
                        if (p2 != null) {
                            if (p2.requestId == imageProxyId) {
                                ImageDeferrer imageProxyDeferrer = p2.deferrer;
                                ImageResponder imageProxyResponder = imageProxyDeferrer.responder;
                                boolean consumed;
                                
                                CollectionHelper.checkMainThread();
                                
                                if (!imageProxyDeferrer.closed) {
                                    CollectionHelper.checkMainThread();
                                    
                                    int count = imageProxyResponder.pendingCount;
                                    if (count > 0) {
                                        imageProxyResponder.pendingCount = count - 1;
                                        consumed = true;
                                    } else {
                                        consumed = false;
                                    }
                                    
                                    if (!consumed) {
                                        CollectionHelper.checkMainThread();
                                        imageProxyResponder.executor.execute(new EvaluateScriptTask(7, imageProxyResponder, exception));
                                    }
                                    
                                    imageProxyDeferrer.release();
                                    imageProxyDeferrer.errorSink.onError(exception);
                                    
                                    if (consumed) {
                                        imageProxyDeferrer.pool.recycle(imageProxyResponder);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
                
            default:
                ImageQueue target2 = (ImageQueue) this.target;
                
                // imageCount is incremented under the queue's lock, so increments from other
                // threads holding that lock are not lost. process then runs outside the lock.
                synchronized (target2.lock) {
                    target2.imageCount++;
                }
                
                target2.process(image);
                break;
        }
    }

    /**
     * Null-tolerant close used for both picker streams. An IOException is logged under the
     * AccountOutletFragment tag and swallowed, so it cannot replace the result of the copy.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("AccountOutletFragment", "Error closing stream", e);
        }
    }

    /** Gson's object constructor for a class with a no-argument constructor. */
    private static Object newWithDefaultConstructor(Constructor constructor) {
        try {
            return constructor.newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            // InvocationTargetException is unwrapped, so the constructor's own exception becomes
            // the cause. Instantiation and access errors are wrapped as they are.
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e);
        }
    }
}
