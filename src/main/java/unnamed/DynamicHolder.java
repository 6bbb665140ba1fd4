/*
 * A multi-purpose holder: an int kind tag plus one untyped target, where each method casts target
 * to the type it needs, so a holder only works with the methods that match the constructor that
 * built it. Over a Bundle it reads notification parameters, resolving "gcm.n." keys with a
 * "gcm.notification." fallback and parsing ints, longs, JSON arrays, light and vibrate settings
 * and localized strings. Over a context it names, writes and finds Lottie network cache files.
 * Over other targets it answers camera preview surface requests, runs the prepaid purchase flow of
 * a PurchasePrabayarFragment, completes futures and continuations, and forwards to a ContentInfo
 * builder.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Rational;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.model.Voucher;
import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.modelnetwork.Product;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * One class serves many callback interfaces; which of them are usable depends on the type stored
 * in target, not on the declared interfaces.
 */
public class DynamicHolder implements ContentBuilder, ApiCallback, EventListener, FlowCollector, SurfaceProvider,
        SuspendWrapper, ProgressListener, Initializer, ResultConsumer, StateProvider, FlagsSetter, ExtrasSetter,
        PurchaseListener {
    /**
     * Selects behaviour in the int constructor, onCompletion, onSuccess and toString; other
     * methods ignore it and rely only on target's runtime type.
     */
    public final int kind;
    /**
     * Untyped payload set by the constructors; a method called on a holder whose target has
     * another type fails with ClassCastException.
     */
    public Object target;

    /**
     * Kind 5 gets an empty AtomicReference, kind 8 a fresh StateStore, kind 19 an ArrayList with
     * capacity 20 used as a name/value list, and every other kind a delegate that receives this
     * holder.
     */
    public DynamicHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new AtomicReference<>(null);
                break;
            case 8:
                target = StateStore.create();
                break;
            case 19:
                target = new ArrayList<>(20);
                break;
            default:
                // SDK level 26 and above use Api26Delegate; older levels use LegacyDelegate.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new Api26Delegate(this);
                } else {
                    target = new LegacyDelegate(this);
                }
                break;
        }
    }

    /**
     * True only when "gcm.n.e" or its long form "gcm.notification.e" holds exactly "1"; an absent
     * key or any other value gives false.
     */
    public static boolean isSilent(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Example: "gcm.n.light_settings" becomes "light_settings"; keys without the short prefix,
     * including "gcm.notification." keys, come back unchanged.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring("gcm.n.".length()) : key;
    }

    /**
     * Temp files get ".temp" in front of the format's extension, so findCachedFile, which always
     * asks for non-temp names, never matches a partly written download.
     */
    public static String cacheFileName(String url, FileExtension format, boolean temp) {
        String suffix = format.extension;
        if (temp) {
            suffix = ".temp" + suffix;
        }

        String name = url.replaceAll("\\W+", "");
        // Leaves room for the suffix inside 242 characters; with a five-character suffix the name
        // may have up to 237 characters before it is hashed.
        int maxLength = 242 - suffix.length();
        if (name.length() > maxLength) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // An over-long name is replaced by its MD5 digest, encoded with the platform
                // default charset before hashing.
                byte[] hash = digest.digest(name.getBytes());
                StringBuilder builder = new StringBuilder();

                for (int i = 0; i < hash.length; ++i) {
                    // "%02x" on a byte adds 256 to negative values, so each of the 16 digest bytes
                    // becomes exactly two hex digits and the name is 32 characters long.
                    builder.append(String.format("%02x", hash[i]));
                }

                name = builder.toString();
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the name is cut to maxLength instead, which keeps the result within
                // the same limit.
                name = name.substring(0, maxLength);
            }
        }

        return ApiClientFactory.buildKey("lottie_cache_", name, suffix);
    }

    /**
     * Builds a kind-8 holder, whose target is a fresh StateStore, and emits a MultiTaskAdapter
     * wrapping both the holder and the emitter before returning the holder.
     */
    public static DynamicHolder create(ValueEmitter emitter) {
        DynamicHolder holder = new DynamicHolder(8);
        emitter.emit(new MultiTaskAdapter(4, holder, emitter));
        return holder;
    }

    /**
     * Returns null when the key is missing, empty or not an int; "12" gives 12, while "abc" is
     * only logged and gives null.
     */
    public Integer getInteger(String key) {
        String value = this.getString2(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            }
        }

        return null;
    }

    /**
     * Same pattern as getInteger: a missing or empty value gives null, and malformed JSON is
     * logged and also gives null.
     */
    public JSONArray getJsonArray(String key) {
        String value = this.getString2(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            }
        }

        return null;
    }

    /**
     * Expects a JSON array of exactly three entries: a color string for Color.parseColor, then two
     * numbers read with optInt, which yields 0 for non-numeric entries.
     */
    public int[] getLightSettings() {
        JSONArray settings = this.getJsonArray("gcm.n.light_settings");
        if (settings == null) {
            return null;
        }
        int[] result = new int[3];
        try {
            if (settings.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int color = Color.parseColor(settings.optString(0));
            if (color == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            result[0] = color;
            result[1] = settings.optInt(1);
            result[2] = settings.optInt(2);
            return result;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + settings + ". Skipping setting LightSettings");
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + settings + ". " + e.getMessage() + ". Skipping setting LightSettings");
        }
        return null;
    }

    /**
     * Reads key + "_loc_args"; every element goes through optString, so ["a",1] becomes {"a","1"}.
     */
    public Object[] getLocalizedArgs(String key) {
        JSONArray array = this.getJsonArray(key + "_loc_args");
        if (array == null) {
            return null;
        } else {
            int length = array.length();
            String[] args = new String[length];

            for (int i = 0; i < length; ++i) {
                args[i] = array.optString(i);
            }

            return args;
        }
    }

    /**
     * "gcm.n.title" becomes "gcm.n.title_loc_key", which getString2 can also find under its
     * "gcm.notification." form.
     */
    public String getLocalizationKey(String key) {
        return this.getString2(key + "_loc_key");
    }

    /**
     * Same parsing as getInteger but as a long for the fixed event-time key; a bad value is logged
     * and yields null.
     */
    public Long getEventTime() {
        String key = "gcm.n.event_time";
        String value = this.getString2(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + value + ") into a long");
            }
        }

        return null;
    }

    /**
     * A literal value under key wins; otherwise the "_loc_key" value is looked up as a string
     * resource name in packageName and formatted with the "_loc_args" array when present.
     */
    public String getLocalizedString(Resources resources, String packageName, String key) {
        String value = this.getString2(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            value = this.getLocalizationKey(key);
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                int identifier = resources.getIdentifier(value, "string", packageName);
                // getIdentifier returns 0 when no resource has that name, so the warning is logged
                // and the caller falls back to its own default.
                if (identifier == 0) {
                    StringBuilder message = new StringBuilder(stripGcmPrefix(key.concat("_loc_key")));
                    message.append(" resource not found: ");
                    message.append(key);
                    message.append(" Default value will be used.");
                    Log.w("NotificationParams", message.toString());
                    return null;
                } else {
                    Object[] args = this.getLocalizedArgs(key);
                    if (args == null) {
                        return resources.getString(identifier);
                    } else {
                        try {
                            return resources.getString(identifier, args);
                        } catch (MissingFormatArgumentException e) {
                            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries the exact key first; only for a missing "gcm.n." key does it look for the
     * "gcm.notification." form, e.g. "gcm.n.title" absent but "gcm.notification.title" present
     * returns the latter. Target must be a Bundle, as made by the Bundle constructor.
     */
    public String getString2(String key) {
        Bundle bundle = (Bundle) this.target;
        String resolvedKey = key;
        if (!bundle.containsKey(key)) {
            resolvedKey = key;
            if (key.startsWith("gcm.n.")) {
                String alternateKey;
                if (!key.startsWith("gcm.n.")) {
                    alternateKey = key;
                } else {
                    alternateKey = key.replace("gcm.n.", "gcm.notification.");
                }

                resolvedKey = key;
                if (bundle.containsKey(alternateKey)) {
                    resolvedKey = alternateKey;
                }
            }
        }

        // Falls back to the original key, so a key missing in both forms returns null.
        return bundle.getString(resolvedKey);
    }

    @Override
    public Object resolve(LookupKey router) {
        return ((DelegateHolder) this.target).delegate.lookup(router);
    }

    /**
     * Needs at least two entries; [0,200,100] gives {0,200,100}, while [200] throws here, is
     * logged, and returns null. Non-numeric entries read as 0 through optLong.
     */
    public long[] getVibrateTimings() {
        JSONArray timings = this.getJsonArray("gcm.n.vibrate_timings");
        if (timings == null) {
            return null;
        }
        try {
            if (timings.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = timings.length();
            long[] result = new long[length];
            for (int i = 0; i < length; ++i) {
                result[i] = timings.optLong(i);
            }
            return result;
        } catch (NumberFormatException | JSONException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + timings + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * The value must be a Throwable; getClass forces a NullPointerException on null before the
     * continuation is touched.
     */
    public void onResumeContinuation(Object value) {
        Throwable error = (Throwable) value;
        error.getClass();
        ResumableContinuation continuation = (ResumableContinuation) this.target;
        // Resumes with a failure only while the continuation is still suspended, so a second
        // completion is ignored.
        if (continuation.getState() instanceof SuspendedMarker) {
            continuation.resumeWith(new FailureResult(error));
        }

    }

    /**
     * Sets up a preview surface for a request. Off the main thread it reposts itself through a
     * TaskRunnable on the main executor and returns, so every view change below happens on the
     * main thread.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequestHolder request) {
        if (!CollectionHelper.isMainThread()) {
            ErrorHandlerKt.getMainExecutor(((PreviewView) this.target).getContext()).execute(new TaskRunnable(28, this, request));
            return;
        }
        Log.d("PreviewView", "Surface requested by Preview.");
        SurfaceDescriptor descriptor = request.descriptor;
        ((PreviewView) this.target).c0 = descriptor.getCameraInfo();
        SurfaceSizeHolder sizeHolder = ((PreviewView) this.target).b0;
        Rect rect = descriptor.getCameraInfo().getBounds();
        sizeHolder.getClass();
        new Rational(rect.width(), rect.height());
        // The bounds are written under the size holder's monitor so any code synchronizing on the
        // same holder sees a complete update.
        synchronized (sizeHolder) {
            sizeHolder.bounds = rect;
        }

        request.addListener(ErrorHandlerKt.getMainExecutor(((PreviewView) this.target).getContext()), new WrapperCallback(this, descriptor, request, 4));
        PreviewView view = (PreviewView) this.target;
        PreviewImplementation implementation = view.L;
        PreviewMode mode = view.H;
        // Replace the implementation unless a texture-based one can be reused
        if (!(implementation instanceof TextureViewImpl) || PreviewView.b(request, mode)) {
            PreviewView previewView = (PreviewView) this.target;
            // A TextureViewImpl is kept only when PreviewView.b is false for this request and
            // mode; otherwise b picks the sync implementation or a fresh TextureViewImpl.
            boolean useSync = PreviewView.b(request, previewView.H);
            PreviewView owner = (PreviewView) this.target;
            ImplementationBridge bridge = owner.Q;
            PreviewImplementation replacement;
            if (useSync) {
                SyncPreviewImpl syncImpl = new SyncPreviewImpl(owner, bridge);
                replacement = syncImpl;
                // The new sync implementation starts inactive with an empty request reference.
                syncImpl.active = false;
                syncImpl.requestRef = new AtomicReference<>();
            } else {
                replacement = new TextureViewImpl(owner, bridge);
            }
            previewView.L = replacement;
        }

        PreviewView current;
        // The handler is built from the implementation just chosen, stored in a0, and registered
        // for camera state changes before the implementation receives the request.
        SurfaceRequestHandler handler = new SurfaceRequestHandler(descriptor.getCameraInfo(), (current = (PreviewView) this.target).W, current.L);
        ((PreviewView) this.target).a0.set(handler);
        descriptor.getStateObservable().addObserver(ErrorHandlerKt.getMainExecutor(((PreviewView) this.target).getContext()), handler);
        ((PreviewView) this.target).L.onSurfaceRequested(request, new WrapperCallback(this, handler, descriptor, 5));
        PreviewView container = (PreviewView) this.target;
        // Adds M only if this view does not already hold it, so repeated surface requests never
        // add it twice.
        if (container.indexOfChild(container.M) == -1) {
            container.addView(container.M);
        }
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, and the
     * RuntimeException return type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public StateStore getFrame() {
        throw null;
    }

    /**
     * For kind 13 a TimeoutException fails the future, and any other throwable, including null,
     * completes it with an empty list. Every other kind closes its ResourceHolder whatever th is.
     */
    @Override
    public void onCompletion(Throwable th) {
        try {
            switch(kind) {
                case 13:
                    if (th instanceof TimeoutException) {
                        ((FutureOwner)target).setException(th);
                    } else {
                        ((FutureOwner)target).set(Collections.EMPTY_LIST);
                    }
                    break;
                default:
                    ((ResourceHolder) target).close();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 13 copies the list into a new ArrayList before setting it, so later changes to the
     * caller's list do not reach the result; a null list throws through getClass. Other kinds
     * ignore results.
     */
    @Override
    public void onSuccess(Object result) {
        switch(kind) {
            case 13:
                List list = (List) result;
                list.getClass();
                ArrayList<Object> back = new ArrayList<>(list);
                FutureOwner owner = ((FutureOwner)target);
                owner.set(back);
                break;
            default:
                break;
        }
    }

    /**
     * Bulk prepaid purchase: every voucher's serial number is checked against the operator's
     * prefixes, then the balance is checked against total, and only then is BulkPurchaseTask
     * launched. A failed check shows a message and stops.
     */
    @Override
    public void onItemsClick(ArrayList vouchers, Product product, String code, String note, Number total) {
        total.getClass();
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
        Operator operator = fragment.findOperator();
        String prefix;
        if (operator != null) {
            prefix = operator.getPrefix();
        } else {
            prefix = null;
        }
        // A prefix string such as "0811, 0812,,0813" becomes ["0811","0812","0813"]: parts are
        // trimmed and empty ones dropped; with no usable prefix the check is skipped.
        if (prefix != null && !StringHelper.isBlank(prefix)) {
            Iterable parts = StringHelper.split(operator.getPrefix(), new String[]{","});
            ArrayList trimmed = new ArrayList<>(IterableHelper.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmed.add(StringHelper.trim(part).toString());
            }
            ArrayList prefixes = new ArrayList<>();
            int trimmedCount = trimmed.size();
            int trimmedIndex = 0;
            while (trimmedIndex < trimmedCount) {
                Object item = trimmed.get(trimmedIndex);
                trimmedIndex++;
                if (((String) item).length() > 0) {
                    prefixes.add(item);
                }
            }
            if (!prefixes.isEmpty()) {
                // Find the first voucher whose serial number matches none of the operator prefixes
                int voucherCount = vouchers.size();
                int voucherIndex = 0;
                Object found;
                search:
                while (true) {
                    if (voucherIndex >= voucherCount) {
                        found = null;
                        break;
                    }
                    found = vouchers.get(voucherIndex);
                    voucherIndex++;
                    String serialNumber = ((Voucher) found).getSerial_number();
                    // A missing serial number is treated as empty, which matches no non-empty
                    // prefix, so that voucher is flagged.
                    if (serialNumber == null) {
                        serialNumber = "";
                    }
                    if (prefixes.isEmpty()) {
                        break;
                    }
                    int prefixCount = prefixes.size();
                    int prefixIndex = 0;
                    while (prefixIndex < prefixCount) {
                        Object candidate = prefixes.get(prefixIndex);
                        prefixIndex++;
                        // A match on any prefix jumps to the next voucher; leaving this loop means
                        // no prefix matched, so found keeps the offending voucher.
                        if (TextMatch.startsWith(serialNumber, (String) candidate, false)) {
                            continue search;
                        }
                    }
                    break;
                }
                // found is null only when every voucher matched at least one prefix.
                Voucher voucher = (Voucher) found;
                if (voucher != null) {
                    DialogManager sheet = fragment.dialogManager;
                    // Both branches return, so a prefix mismatch stops the purchase even when no
                    // dialog manager is set.
                    if (sheet != null) {
                        sheet.showMessage("Peringatan",
                                TextJoiner.concat("Nomor pengisian (", voucher.getSerial_number(),
                                ") tidak sesuai dengan prefix operator ", operator.getProduct_name(), "."), "error",
                                null);
                        return;
                    }
                    return;
                }
            }
        }
        // The loading sheet is shown before the balance check, whatever its outcome.
        DialogManager loadingSheet = fragment.dialogManager;
        if (loadingSheet != null) {
            loadingSheet.show(fragment.N().getSupportFragmentManager(), "sheet_loading");
        }
        Account account = fragment.userInfo;
        if (account == null) {
            KotlinHelper.throwUninitialized("userInfo");
            throw null;
        }
        String balance = account.getBalance();
        Double amount;
        if (balance != null) {
            amount = Double.parseDouble(balance);
        } else {
            amount = null;
        }
        amount.getClass();
        // Example: balance "50000" against total 75000 fails and reports "Rp 50,000"; the grouping
        // separator comes from the default locale.
        if (amount < total.doubleValue()) {
            Account currentAccount = fragment.userInfo;
            if (currentAccount == null) {
                KotlinHelper.throwUninitialized("userInfo");
                throw null;
            }
            String currentBalance = currentAccount.getBalance();
            String formattedBalance = "Rp "
                    .concat(String.format("%,d",
                    Arrays.copyOf(new Object[]{currentBalance != null ? Long.valueOf(Long.parseLong(currentBalance)) : null}, 1)));
            DialogManager sheet = fragment.dialogManager;
            if (sheet != null) {
                sheet.showMessage("Gagal", "Saldo Anda tidak cukup. Saldo ".concat(formattedBalance), "error", null);
                return;
            }
        } else {
            // The task fills results and posts to progress; the ProgressUpdater observing progress
            // updates the counter text while the fragment is active.
            HashMap results = new HashMap<>();
            androidx.lifecycle.MutableLiveData progress = new androidx.lifecycle.MutableLiveData();
            DialogManager shownView = fragment.dialogManager;
            // The purchase is launched only when a dialog manager exists and is not already
            // showing.
            if (shownView != null && !shownView.isShowing()) {
                int size = vouchers.size();
                DialogManager sheet = fragment.dialogManager;
                // More than one voucher gets a progress dialog with a counter formatted from 0 and
                // the voucher count, a visible animation, an invisible icon and both buttons GONE;
                // a single voucher only prepares the loading state.
                if (size > 1) {
                    if (sheet != null) {
                        int voucherTotal = vouchers.size();
                        Dialog dialog = sheet.progressDialog();
                        dialog.setContentView(2131558493);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        View animationView = (LottieAnimationView) dialog.findViewById(2131362544);
                        ImageView iconView = (ImageView) dialog.findViewById(2131362910);
                        TextView counterView = (TextView) dialog.findViewById(2131362783);
                        View primaryButton = (MaterialButton) dialog.findViewById(2131361997);
                        View secondaryButton = (MaterialButton) dialog.findViewById(2131361998);
                        if (counterView != null) {
                            counterView.setText(dialog.getContext()
                                    .getString(2132017515, Integer.valueOf(0), Integer.valueOf(voucherTotal)));
                        }
                        ProgressUpdater updater = new ProgressUpdater(counterView, sheet, voucherTotal);
                        progress.observe(fragment, new ObserverHolder(updater, 5));
                        if (animationView != null) {
                            animationView.setVisibility(0);
                        }
                        if (iconView != null) {
                            iconView.setVisibility(4);
                        }
                        if (primaryButton != null) {
                            primaryButton.setVisibility(8);
                        }
                        if (secondaryButton != null) {
                            secondaryButton.setVisibility(8);
                        }
                        dialog.show();
                    }
                } else if (sheet != null) {
                    sheet.prepareLoading();
                }
                // Launched in the fragment's lifecycle scope, so the task is cancelled with that
                // scope.
                KotlinHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                        new BulkPurchaseTask(fragment, vouchers, progress, results, note, code, product, null), 3);
            }
        }
    }

    /**
     * Single-number purchase: the number must start with at least one configured operator prefix,
     * then PurchaseTask is launched with the session's authorization. Unlike onItemsClick, no
     * balance check happens here.
     */
    @Override
    public void onItemClick(String number, Product product, String code, String note) {
        PurchasePrabayarFragment fragment = (PurchasePrabayarFragment) this.target;
        Operator operator = fragment.findOperator();
        String prefix;
        if (operator != null) {
            prefix = operator.getPrefix();
        } else {
            prefix = null;
        }
        prefixCheck: {
            if (prefix != null && !StringHelper.isBlank(prefix)) {
                Iterable parts = StringHelper.split(operator.getPrefix(), new String[]{","});
                ArrayList trimmed = new ArrayList<>(IterableHelper.sizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    trimmed.add(StringHelper.trim(part).toString());
                }
                ArrayList prefixes = new ArrayList<>();
                int trimmedCount = trimmed.size();
                int trimmedIndex = 0;
                while (trimmedIndex < trimmedCount) {
                    Object item = trimmed.get(trimmedIndex);
                    trimmedIndex++;
                    if (((String) item).length() > 0) {
                        prefixes.add(item);
                    }
                }
                if (!prefixes.isEmpty()) {
                    // "break noMatch" falls through to the warning below, and "break prefixCheck"
                    // skips it and goes on to the purchase.
                    noMatch: {
                        if (!prefixes.isEmpty()) {
                            int prefixCount = prefixes.size();
                            int prefixIndex = 0;
                            Object candidate;
                            do {
                                if (prefixIndex >= prefixCount) {
                                    break noMatch;
                                }
                                candidate = prefixes.get(prefixIndex);
                                prefixIndex++;
                            } while (!TextMatch.startsWith(number, (String) candidate, false));
                            break prefixCheck;
                        }
                    }
                    DialogManager sheet = fragment.dialogManager;
                    if (sheet != null) {
                        sheet.showMessage("Peringatan",
                                TextJoiner.concat("Nomor pengisian (", number, ") tidak sesuai dengan prefix operator ",
                                operator.getProduct_name(), "."), "error", null);
                        return;
                    }
                    return;
                }
            }
        }
        // Nothing is launched while the dialog manager is missing or already showing, which blocks
        // a second purchase from starting on top of a running one.
        DialogManager shownView = fragment.dialogManager;
        if (shownView != null && !shownView.isShowing()) {
            DialogManager sheet = fragment.dialogManager;
            if (sheet != null) {
                sheet.prepareLoading();
            }
            DialogManager loadingSheet = fragment.dialogManager;
            if (loadingSheet != null) {
                loadingSheet.show(fragment.N().getSupportFragmentManager(), "sheet_loading");
            }
            String authorization = fragment.getSession().authorization();
            KotlinHelper.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null,
                    new PurchaseTask(fragment, authorization, number, note, code, product, null), 3);
        }
    }

    @Override
    public Object provide() {
        // The tuple's seven fields go to CompositeSource in order; a field of the wrong type fails
        // the cast here.
        ObjectTuple tuple = (ObjectTuple) this.target;
        return new CompositeSource((ValueSource) tuple.first, (ValueSource) tuple.second, (ValueSource) tuple.third,
                (ValueSource) tuple.fourth, (ValueMapper) tuple.fifth, (ValueMapper) tuple.sixth,
                (LegacyContentInfo) tuple.seventh);
    }

    @Override
    public void onFailure(retrofit2.Call context, Throwable throwable) {
        ((CompletableFuture) target).completeExceptionally(throwable);
    }

    /**
     * This and the next three callbacks ignore their arguments and do nothing.
     */
    @Override
    public void onEvent(String arg0, String arg1, String arg2) {
    }

    @Override
    public void onProgress(int arg0, float arg1) {
    }

    @Override
    public void onError(int errorCode) {
    }

    @Override
    public void onStateChanged(int state) {
    }

    /**
     * Runs InitializeTask on a pool with no core threads, at most one thread and an unbounded
     * queue; allowCoreThreadTimeOut lets that thread end after 15 idle seconds, so the pool holds
     * no thread once work stops.
     */
    @Override
    public void initialize(ApiFailureFactory failureFactory) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
        ThreadPoolExecutor backgroundThread = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS, workQueue, threadFactory);
        backgroundThread.allowCoreThreadTimeOut(true);
        InitializeTask initializeTask = new InitializeTask(this, failureFactory, backgroundThread, 13);
        backgroundThread.execute(initializeTask);
    }

    @Override
    public ContentInfoCompat build() {
        // Target must be the platform ContentInfo.Builder made by the ClipData constructor, which
        // needs API level 31; the built ContentInfo is wrapped in its compat form.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.target).build());
    }

    @Override
    public Object collect(ActionContext collector, Continuation continuation) {
        Object collect;
        // The collector is wrapped in a ValueWrapper before being handed to the SuspendWrapper
        // target.
        collect = ((SuspendWrapper) target).collect(new ValueWrapper(0, collector), continuation);
        // The suspension marker must be passed through unchanged so the caller's coroutine
        // suspends; any other result means collection finished, so Unit is returned.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        } else {
            return Unit.INSTANCE;
        }
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfo.Builder) target).setLinkUri(uri);
    }

    /**
     * A null name or value throws through getClass; the name is checked first, the value is
     * checked with the name for context, and only then is the pair added.
     */
    public void validatePair(String name, String value) {
        name.getClass();
        value.getClass();
        ValidationUtils.checkName(name);
        ValidationUtils.checkValue(value, name);
        ValidationUtils.addLenient(this, name, value);
    }

    public ListAdapterFactory wrapState() {
        // Target must be the StateStore of a kind-8 holder.
        return new ListAdapterFactory(7, StateWrapper.wrap((StateStore) this.target));
    }

    @Override
    public Object setFuture(FutureOwner future) {
        // Only one completer may be set; a second call fails requireStateWithMessage with "The
        // result can only set once!".
        ListFuture listFuture = (ListFuture) target;
        MiscUtils.requireStateWithMessage("The result can only set once!", listFuture.completer == null);
        listFuture.completer = future;
        // The returned string is a tag naming this holder.
        return "ListFuture[" + this + "]";
    }

    public FragmentRef findFragment(int arg0) {
        return null;
    }

    public FragmentRef getFragmentAt(int arg0) {
        return null;
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.target).setExtras(extras);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        // Only kind 1 has a custom form, e.g. "ResolvedFeatureGroup(features=[a, b])"; other kinds
        // use Object.toString.
        switch (this.kind) {
            case (1):
                LinkedHashSet<?> fSet = (LinkedHashSet<?>) this.target;
                sb = new StringBuilder("ResolvedFeatureGroup(features=");
                sb.append(fSet);
                sb.append(")");
                return sb.toString();
        }
        return super.toString();
    }

    // Removes every name/value pair whose name matches, ignoring case
    public void removeKeyValue(String key) {
        ArrayList list = (ArrayList) this.target;
        // The list holds names at even indexes and their values at the following odd index.
        for (int i = 0; i < list.size(); i += 2) {
            if (key.equalsIgnoreCase((String) list.get(i))) {
                // The first remove drops the name, and the value then shifts into the same index,
                // so the second remove drops that value.
                list.remove(i);
                list.remove(i);
                // Undoes the coming i += 2 so the pair that moved into index i is examined too;
                // ["A","1","b","2"] with "a" leaves ["b","2"].
                i -= 2;
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call callContext, ApiResult apiResult) {
        // A successful raw response completes the future with the body. Any other response fails
        // it with an HttpException carrying the whole result.
        boolean successful = apiResult.raw.isSuccessful();
        CompletableFuture future = (CompletableFuture) this.target;
        if (successful) {
            future.complete(apiResult.body);
        } else {
            future.completeExceptionally(new retrofit2.HttpException(retrofit2.Response.error(apiResult.errorBody, apiResult.raw)));
        }
    }

    /**
     * Returns a copy that keeps only "google.c.a." keys and "from"; removal happens on the copy
     * while iterating the source's keys, so the iteration is never changed under it.
     */
    public Bundle stripNonFcmKeys() {
        Bundle source = (Bundle) this.target;
        Bundle copy = new Bundle(source);
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                copy.remove(key);
            }
        }

        return copy;
    }

    public File getNetworkCacheDir() {
        // Target is a CallbackDispatcher whose own target must be a Context.
        Context appContext = (Context) ((CallbackDispatcher) this.target).target;
        File directory = new File(appContext.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the directory's path is deleted first so the directory can be
        // created there.
        if (directory.isFile()) {
            directory.delete();
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        return directory;
    }

    public boolean handleCommand(int arg0, int arg1, Bundle arg2) {
        return false;
    }

    /**
     * Writes under the temp name so findCachedFile cannot see the file while it is being written.
     */
    public File writeToCache(String url, InputStream input, FileExtension format) throws IOException {
        String fileName = cacheFileName(url, format, true);
        File file = new File(this.getNetworkCacheDir(), fileName);

        try {
            FileOutputStream output = new FileOutputStream(file);

            try {
                // Copies in 1024-byte chunks until read returns -1, then flushes.
                byte[] buffer = new byte[1024];

                while(true) {
                    int read = input.read(buffer);
                    if (read == -1) {
                        output.flush();
                        break;
                    }

                    output.write(buffer, 0, read);
                }
            } finally {
                // The output stream is closed before the input, and both are closed even when a
                // read or write throws.
                output.close();
            }
        } finally {
            input.close();
        }

        return file;
    }

    /**
     * True for "1" or any case of "true"; a missing key gives null, which Boolean.parseBoolean
     * treats as false.
     */
    public boolean getBoolean(String key) {
        String value = this.getString2(key);
        boolean result;
        if (!"1".equals(value) && !Boolean.parseBoolean(value)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Like onResumeContinuation, but resumes with the given result, and only while the
     * continuation is still suspended.
     */
    public void completeWith(Object value) {
        ValueHolder2 result = (ValueHolder2) value;
        result.getClass();
        ResumableContinuation continuation = (ResumableContinuation) this.target;
        if (continuation.getState() instanceof SuspendedMarker) {
            continuation.resumeWith(result);
        }

    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first file that exists, or
     * null; each check calls getNetworkCacheDir, which may create the directory.
     */
    public File findCachedFile(String url) {
        File file = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.JSON, false));
        if (file.exists()) {
            return file;
        } else {
            file = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.ZIP, false));
            if (file.exists()) {
                return file;
            } else {
                file = new File(this.getNetworkCacheDir(), cacheFileName(url, FileExtension.GZIP, false));
                return file.exists() ? file : null;
            }
        }
    }

    /**
     * Leaves target null, for callers that assign it later.
     */
    public DynamicHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public DynamicHolder(QuirkProvider provider) {
        // Kind 22 stores whatever the provider returns for IncorrectJpegMetadataQuirk.
        kind = 22;
        target = (IncorrectJpegMetadataQuirk) provider.getQuirk(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Kind 26 keeps its own Bundle copy, so keys added to or removed from the caller's Bundle
     * later do not change what the getters read.
     */
    public DynamicHolder(Bundle data) {
        this.kind = 26;
        if (data == null) {
            Preconditions.requireNonNullParameter("data");
            throw null;
        }
        this.target = new Bundle(data);
    }

    /**
     * Stores kind and target unchanged; the caller must pass a target that matches the methods it
     * will call.
     */
    public DynamicHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DynamicHolder(Uri uri, ClipDescription clip, Uri uri2) {
        kind = 21;
        // Kind 21 uses InputContentInfoCompat from API level 25 and LegacyContentInfo, tagged 29,
        // below it.
        if (Build.VERSION.SDK_INT >= 25) {
            target = new InputContentInfoCompat(uri, clip, uri2);
        } else {
            target = new LegacyContentInfo(uri, clip, uri2, 29);
        }
    }

    public DynamicHolder(Context context) {
        kind = 15;

        // Kind 15 keeps the application context rather than the given one, so the holder does not
        // keep an activity context reachable.
        target = context.getApplicationContext();
    }

    public DynamicHolder(ClipData clip, int source) {
        // Kind 10 wraps a platform ContentInfo.Builder, the target used by build, setFlags,
        // setLinkUri and setExtras.
        kind = 10;
        target = new ContentInfo.Builder(clip, source);
    }
}
