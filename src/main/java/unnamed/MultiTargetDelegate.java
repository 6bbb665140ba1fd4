/*
 * Wraps one target object and implements many unrelated callback interfaces by casting that target
 * to whatever type each method needs, so an instance serves only the methods that match what its
 * constructor stored. Calling any other method fails with a ClassCastException. With the
 * no-argument constructor, most methods fail with a NullPointerException instead.
 * encodeImageWithExif and rebuildJpegBytes build CameraX JPEG packets, and findJpegEndOffset trims
 * trailing bytes from JPEG data. Several methods reach framework fields and methods by name
 * through HiddenMembers instead of calling them directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;



import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpPrabayarSelector;
import id.lanmerio.whitelabel.modelnetwork.Operator;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.camera.core.impl.utils.Exif;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.activity.result.ActivityResult;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.material.navigation.NavigationBarView;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import androidx.camera.core.processing.Packet;
import androidx.datastore.core.DataStore;
import androidx.navigation.NavBackStackEntry;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;


// Implements several callback interfaces by delegating to a single wrapped target object.
public final class MultiTargetDelegate implements FrameBuffer, MenuPresenterCallback,
        ProductCallback, ActivityResultListener, ApiCallback, MenuCallback, Converter,
        DataStore, LoaderFactory, TransferEventListener, FieldWriter {

    public static volatile MultiTargetDelegate
            sInstance;
    /**
     * Filled by a constructor and read by every instance method except onMenuClosed; its runtime
     * type decides which methods work.
     */
    public Object target;

    /**
     * Picks the target from a code. 11 stores the CameraX device-quirk lookup for the
     * surface-combination quirk, 14 the lookup for the large-JPEG quirk, 24 an empty
     * LinkedHashSet, and any other value an empty HashSet. With 14, findJpegEndOffset trims only
     * when that lookup returned a quirk, because it tests target for null.
     */
    public MultiTargetDelegate(int size) {
        switch (size) {
            case 11:
                target =
                        (ExtraSupportedSurfaceCombinationsQuirk)
                                androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                break;
            case 24:
                target = new LinkedHashSet<>();
                break;
            case 14:
                target = (LargeJpegImageQuirk) androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(LargeJpegImageQuirk.class);
                break;
            default:
                target = new HashSet<>();
                break;
        }
    }

    /**
     * Stores the given object as is; its type must match the methods the caller will invoke.
     */
    public MultiTargetDelegate(Object offsetHomeInChildParent) {
        target = offsetHomeInChildParent;
    }

    /**
     * Leaves target null, so findJpegEndOffset returns the full length and most other instance
     * methods throw.
     */
    public MultiTargetDelegate() {}

    /**
     * Builds a non-hierarchical collection description with the given row count, column count and
     * selection mode, and wraps it as the target.
     */
    public static MultiTargetDelegate
    ofCollection(int rows, int columns, int selectionMode) {
        Object collectionInfo =
                AccessibilityNodeInfo.CollectionInfo.obtain(rows, columns, false,
                        selectionMode);
        return
                new MultiTargetDelegate(
                        (AccessibilityNodeInfo.CollectionInfo) collectionInfo);
    }

    /**
     * Encodes the YUV image of the request to JPEG, reads the Exif data back from the encoded
     * bytes and returns a packet whose size, crop rect and transform match the cropped result.
     *
     * @param encodeRequest The request object containing the image and encoding parameters.
     * @return A {@link Packet} containing the encoded JPEG image.
     * @throws ImageCaptureException If encoding or reading the Exif data fails.
     */
    public static Packet encodeImageWithExif(EncodeRequest encodeRequest)
            throws ImageCaptureException {
        Packet imageData = encodeRequest.packet;
        // The packet's data must be an ImageProxy; the crop rect limits the encoded area, and the
        // rotation degrees are passed to the encoder as well.
        ImageProxy image = (ImageProxy) imageData.getData();
        Rect cropRect = imageData.getCropRect();
        byte[] jpegBytes;
        try {
            // Encoding and Exif read failures both surface as ImageCaptureException with the
            // original cause attached.
            jpegBytes =
                    ImageUtil.yuvImageToJpegByteArray(
                            image,
                            cropRect,
                            encodeRequest.jpegQuality,
                            imageData.getRotationDegrees());
        } catch (ImageUtil.CodecFailedException e) {
            throw new ImageCaptureException(0, "Failed to encode the image to JPEG.", e);
        }
        // Read the Exif information back from the JPEG bytes.
        Exif oldExif;
        try {
            ByteArrayInputStream jpegStream = new ByteArrayInputStream(jpegBytes);
            oldExif = Exif.createFromInputStream(jpegStream);
        } catch (IOException e) {
            throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e);
        }
        // The encoded JPEG only holds the cropped area.
        Size postTransformedSize = new Size(cropRect.width(),
                cropRect.height());
        Rect postTransformedCropRect = new Rect(0, 0, cropRect.width(),
                cropRect.height());
        RectF defaultRect = TransformUtils.NORMALIZED_RECT;
        // Shift the transform so that it is relative to the crop origin.
        Matrix matrix = new Matrix(imageData.getSensorToBufferTransform());
        matrix.postTranslate(-cropRect.left, -cropRect.top);

        // Example: a crop from (100, 50) to (740, 530) yields size 640x480, crop rect (0, 0, 640,
        // 480) and a transform translated by (-100, -50); rotation and capture result carry over
        // unchanged.
        return
                Packet.of(
                        jpegBytes,
                        oldExif,
                        256, // JPEG image format
                        postTransformedSize,
                        postTransformedCropRect,
                        imageData.getRotationDegrees(),
                        matrix,
                        imageData.getCameraCaptureResult());
    }

    @Override
    public ByteBuffer getBuffer2() {
        // Target must be an Image.Plane; its buffer is returned as is.
        return ((Image.Plane) target).getBuffer();
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        // The wrapped converter's result is put in an Optional, so a null conversion yields
        // Optional.empty() instead of null; exceptions from the wrapped converter pass through.
        return Optional.ofNullable(((Converter) target).convert(body));
    }

    @Override
    public int getWidth() {
        // Reports the plane's row stride as the width.
        return ((Image.Plane) target).getRowStride();
    }

    @Override
    public int getHeight() {
        // Reports the plane's pixel stride as the height.
        return ((Image.Plane) target).getPixelStride();
    }

    /**
     * Without pre-layout info, or with no change in position, the change is queued as an addition.
     * Otherwise it is a move, and postInfo must then be non-null. The animation runner is posted
     * only when something was queued.
     */
    public void animateChange(HolderBase holderBase, RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                              RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) target;
        HolderBase holder =
                holderBase;
        // Keeps the holder from being recycled while its animation is queued.
        holder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator =
                (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean z;
        // postInfo is read only when preInfo is non-null, so a null preInfo takes the add path
        // even if postInfo is null too.
        if (preInfo == null
                || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {

            // Cancels any running animation on this holder before queuing the add from alpha 0.
            itemAnimator.endAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            itemAnimator.animateAdd(holder);
            z = true;
        } else {

            // animateMove reports whether a move was queued; for example, moving from (0, 40) to
            // (0, 120) queues one.
            z =
                    itemAnimator.animateMove(holder, preInfo.left, preInfo.top,
                            postInfo.left, postInfo.top);
        }
        if (z) {
            // Starts the queued animations by calling RecyclerView's postAnimationRunner by name,
            // with no arguments.
            HiddenMembers.call(recyclerView, RecyclerView.class, "postAnimationRunner", new Class[0]);
        }
    }

    @Override
    public void onMenuClosed(MenuBuilder menu) {
    }

    public void writeGroup(int fieldNumber, Object message, MessageSchema schema)
            throws IOException {
        // Target must be the output; the schema writes the message body between the start and end
        // tags through the output's writer.
        ProtoOutput output = (ProtoOutput) target;
        ProtoMessage protoMessage = (ProtoMessage) message;
        // Wire type 3 starts a group, wire type 4 ends it.
        output.writeTag(fieldNumber, 3);
        schema.writeTo(protoMessage, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public void onOperatorSelected(Operator operator) {
        CpPrabayarSelector view =
                (CpPrabayarSelector) target;
        ProductCallback listener =
                view.onItemClickListener;
        // A missing listener is reported through throwUninitialized; the throw null after it runs
        // only if that call returns.
        if (listener == null) {
            KotlinSupport.throwUninitialized("onItemClickListener");
            throw null;
        }
        // The listener is told first, then the popup is closed, and only then are the icon and
        // description views refreshed.
        listener.onOperatorSelected(operator);
        DialogFragment popup =
                view.popup;
        if (popup != null) {
            popup.dismiss();
        }
        ImageView imageView =
                (ImageView) view.findViewById(R.id.iv_icon);
        if (imageView != null) {
            // The icon URL is the base URL for the view's context followed by img/icon/operator/
            // and the operator's icon name; the placeholder drawable shows until the image loads.
            RequestManager requestManager =
                    com.bumptech.glide.Glide.with(imageView.getContext());
            requestManager.applyDefaultRequestOptions(ApiConfig.options);
            RequestOptions formatSpec =
                    ApiConfig.options;
            String str =
                    ApiConfig.buildBaseUrl(imageView.getContext());
            String icon =
                    operator.getIcon();
            ((RequestBuilder) requestManager.load(str + "img/icon/operator/" + icon)
                    .placeholder(R.drawable.temp_pulsa)).into(imageView);
        }
        TextView textView =
                (TextView) view.findViewById(R.id.tv_name);
        TextView textView2 =
                (TextView) view.findViewById(R.id.tv_desc);
        // Only the description view is filled, with the operator's product name and the text color
        // resource.
        if (textView2 != null) {
            String productName = operator.getProduct_name();
            RequestOptions formatSpec2 =
                    ApiConfig.options;
            textView2.setText(productName);
            textView2.setTextColor(textView2.getContext().getColor(R.color.text_color));
        }
    }

    @Override
    public void showKeyboard(TransferEvent event) {
        TransferBankFragment transferBankFragment =
                (TransferBankFragment) target;
        LoadingDialog loading =
                transferBankFragment.loadingDialog;
        // Runs only when a loading sheet exists and is not yet added, so repeated events while it
        // is showing do nothing.
        if (loading != null && !loading.isAdded()) {
            LoadingDialog sheet =
                    transferBankFragment.loadingDialog;
            // Each step re-reads the fragment's loadingDialog field and checks it for null before
            // use.
            if (sheet != null) {
                sheet.prepare();
            }
            DialogFragment sheetDialog =
                    transferBankFragment.loadingDialog;
            if (sheetDialog != null) {
                // The dialog is made non-cancelable only if it already exists; the sheet is then
                // shown under the tag sheet_loading.
                Dialog dialog =
                        sheetDialog.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            }
            DialogFragment sheetToShow =
                    transferBankFragment.loadingDialog;
            if (sheetToShow != null) {
                sheetToShow.show(transferBankFragment.requireActivity()
                        .getSupportFragmentManager(), "sheet_loading");
            }
            // The request coroutine for this event is launched in the fragment's lifecycle scope
            // only after the sheet is shown.
            KotlinSupport.launch(
                    FragmentLifecycleScope.from(transferBankFragment),
                    null, new FragmentRequestCoroutine(transferBankFragment,
                            event, null, 1), 3);
        }
    }

    @Override
    public void onResponse(retrofit2.Call continuation,
                       ApiResult result) {
        ((Continuation) target)
                .resumeWith(result);
    }

    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        // Forwards the open event to the window's callback, if one is set, with feature id 108,
        // and reports the menu as handled in every case.
        Window.Callback callback = ((CompatDelegate) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Object updateData(Function2 block, Continuation continuation) {
        // The block is wrapped in a TransactionRequest before the wrapped store runs the update;
        // getData below passes straight through.
        return ((DataStore) target).updateData(new TransactionRequest(block, null, 0), continuation);
    }

    @Override
    public Flow getData() {
        return ((DataStore) target).getData();
    }

    @Override
    public void onFailure(retrofit2.Call
                                continuation, Throwable throwable) {
        ((Continuation) target)
                .resumeWith(kotlin.ResultKt.createFailure(throwable));
    }

    @Override
    public void deliverActivityResult(Object o) {
        ActivityResult activityResult =
                (ActivityResult) o;
        FragmentManager manager =
                (FragmentManager) target;
        // Takes the most recently launched record from the manager's mLaunchedFragments deque by
        // name; pollLast removes it, so the record is consumed even if no fragment matches.
        Object pollLast =
                ((java.util.ArrayDeque) HiddenMembers.get(manager, FragmentManager.class, "mLaunchedFragments")).pollLast();
        if (pollLast == null) {
            // Here this refers to the delegate, not the manager.
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        // The record's mWho and mRequestCode fields identify the fragment and the request code it
        // used.
        String str =
                (String) HiddenMembers.get(pollLast, pollLast.getClass(), "mWho");
        int i = (Integer) HiddenMembers.get(pollLast, pollLast.getClass(), "mRequestCode");
        Object store = HiddenMembers.get(manager, FragmentManager.class, "mFragmentStore");
        // The fragment is looked up by that who value in the manager's mFragmentStore.
        Fragment fragment =
                (Fragment) HiddenMembers.call(store, store.getClass(), "findFragmentByWho", new Class[]{String.class}, str);
        if (fragment == null) {
            Log.w("FragmentManager",
                    "Activity result delivered for unknown Fragment " + str);
            return;
        }
        // Example: a record with who W and code 7, with result RESULT_OK, delivers
        // onActivityResult(7, RESULT_OK, data) to fragment W.
        fragment.onActivityResult(i, activityResult.getResultCode(), activityResult.getData());
    }

    /**
     * Returns how many leading bytes of data form the JPEG. Bytes are cut only when target is
     * non-null and the device or size condition holds; otherwise data.length is returned.
     */
    public int findJpegEndOffset(byte[] data) {
        if (target != null) {
            // The brand is matched ignoring case, and the model, upper-cased with Locale.US, is
            // checked against the quirk's model set, which is read by name.
            boolean isKnownbuggySamsungDevice = "Samsung".equalsIgnoreCase(Build.BRAND)
                    && ((java.util.Set) HiddenMembers.get(null, LargeJpegImageQuirk.class, "SAMSUNG_DEVICE_MODELS")).contains(
                    Build.MODEL.toUpperCase(Locale.US));
            // Trimming runs only on listed Samsung models, on listed Vivo models, or for data over
            // 10,000,000 bytes.
            if (isKnownbuggySamsungDevice || (Boolean) HiddenMembers.call(null, LargeJpegImageQuirk.class, "isVivoProblematicDevice", new Class[0]) || data.length > 10000000) {
                // Walk the JPEG segments up to the SOS marker, then search for the EOI marker
                // (ff d9) and cut the data right after it.
                int searchStart = 2; // Skip 2 bytes ff d8, which is the SOI marker.
                int segmentMarker = -1;
                // Each segment needs four bytes: the ff marker, its type, and a two-byte
                // big-endian length that counts itself but not the marker. The next marker
                // therefore sits at start + 2 + length; for example, a segment at offset 2 with
                // length 16 puts the next one at 20.
                while (searchStart + 4 <= data.length) {
                    // A byte other than ff stops the walk, and the full length is returned.
                    if (data[searchStart] != -1) {
                        break;
                    }
                    int segmentMarkerBytes = searchStart + 2;
                    int segmentLength =
                            ((data[segmentMarkerBytes] & 255) << 8)
                                    | (data[searchStart + 3] & 255);
                    // ff da is the SOS marker; entropy-coded data follows, so segments can no
                    // longer be walked and a byte scan takes over.
                    if (data[searchStart] == -1
                            && data[searchStart + 1] == -38) {
                        int scan = segmentMarkerBytes;
                        while (scan + 2 <= data.length) {
                            if (data[scan] == -1
                                    && data[scan + 1] == -39) {
                                // Example: ff d9 at offsets 600 and 601 gives 602, dropping
                                // everything after the EOI marker.
                                segmentMarker = scan + 2;
                                break;
                            }
                            scan++;
                        }
                        break;
                    } else {
                        searchStart = segmentMarkerBytes + segmentLength;
                    }
                }
                // If no SOS or no EOI is found, the data is kept whole.
                return segmentMarker != -1 ? segmentMarker : data.length;
            }

            return data.length;
        }

        return data.length;
    }

    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory factory) {
        // Target must be Resources; resource ids are served by the factory's loader from Uri to
        // AssetFileDescriptor.
        return new ResourceLoader((Resources) target,
                factory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public boolean onMenuItemSelected(
            MenuBuilder menu, MenuItem item) {
        // Reads NavigationBarView's selectedListener by name; the listener must be a MainActivity,
        // or the cast fails.
        Object listener =
                HiddenMembers.get(
                        (BottomNavigationView) target, NavigationBarView.class, "selectedListener");
        if (listener != null) {
            MainActivity activity =
                    (MainActivity) listener;
            // Reselecting the already checked item does nothing.
            if (!item.isChecked()) {
                NavController
                        navigator =
                        activity.navController;
                if (navigator != null) {
                    NavBackStackEntry
                            currentEntry =
                            navigator.getCurrentBackStackEntry();
                    // If the current destination is already the item's destination, there is
                    // nothing to do.
                    if (currentEntry != null && currentEntry.getDestination().getId() == item.getItemId()) {
                        return false;
                    }

                }
                int itemId =
                        item.getItemId();
                NavController
                        navigator2 =
                        activity.navController;
                // The apps item pops back to its existing entry and keeps it; if that pop fails,
                // no navigation follows. Other items navigate to the destination with the item's
                // id.
                if (itemId == R.id.navigation_apps) {
                    if (navigator2 != null) {
                        if (navigator2.popBackStack(R.id.navigation_apps, false)) {
                            return false;
                        }
                    }
                } else if (navigator2 != null) {
                    navigator2.navigate(
                            item.getItemId(), null, null);
                }
            }
        }
        // Every path returns false.
        return false;
    }

    @Override
    public void setMenuState(MenuBuilder menu, boolean menuVisible) {
        ((CompatDelegate) target).closeMenu(menu);
    }

    /**
     * Copies plane 0 of the packet's image as the JPEG bytes and, when the quirk is present, may
     * drop bytes before a JPEG start marker. The packet's Exif, size, crop, rotation, transform
     * and capture result are reused unchanged.
     */
    public Packet rebuildJpegBytes(EncodeRequest encodeRequest,
                                        int outputJpegQuality) {
        Packet imageData = encodeRequest.packet;
        DynamicHolder holder = (DynamicHolder) target;
        ImageProxy image = (ImageProxy) imageData.getData();
        // The quirk is read from the target of the held DynamicHolder; null skips trimming.
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) holder.target;
        int startIndex = 0;
        byte[] jpegBytes;
        if (quirk != null) {
            ByteBuffer imgPlaneBuffer = image.getPlanes()[0].getBuffer();
            int capacity = imgPlaneBuffer.capacity();
            jpegBytes = new byte[capacity];
            // rewind moves the position to 0, and get then reads capacity bytes, which needs the
            // limit to equal the capacity.
            imgPlaneBuffer.rewind();
            imgPlaneBuffer.get(jpegBytes);
            int soiSearch = 2;
            int searchStart = 2; // Skip 2 bytes ff d8, which is the SOI marker.
            // Walks segments from offset 2: while a marker with four bytes left is found and it is
            // not SOS (ff da), it skips 2 + length bytes. Reaching SOS keeps startIndex 0 and
            // copies bytes from 0 up to the buffer's limit.
            while (true) {
                byte marker;
                if (searchStart + 4 <= capacity && (marker = jpegBytes[searchStart]) == -1) {
                    if (marker != -1 || jpegBytes[searchStart + 1] != -38) {
                        int segmentLength = ((jpegBytes[searchStart + 2] & 255) << 8)
                                | (jpegBytes[searchStart + 3] & 255);
                        searchStart += segmentLength + 2;
                        continue;
                    }
                } else {
                    // No SOS marker was reached: look for the next ff d8 marker instead.
                    while (true) {
                        // Scans byte pairs from offset 2 for ff d8; for example, ff d8 at offset
                        // 40 gives startIndex 40, and the copy starts there.
                        int next = soiSearch + 1;
                        if (next > capacity) {
                            startIndex = -1;
                            break;
                        }
                        if (jpegBytes[soiSearch] == -1 && jpegBytes[next] == -40) {
                            startIndex = soiSearch;
                            break;
                        }
                        soiSearch = next;
                    }
                    // If no ff d8 is found, the full buffer copy is kept untrimmed.
                    if (startIndex == -1) {
                        break;
                    }
                }
                jpegBytes = Arrays.copyOfRange(jpegBytes, startIndex,
                        imgPlaneBuffer.limit());
                break;
            }
        } else {
            ByteBuffer imgPlaneBuffer = image.getPlanes()[0].getBuffer();
            jpegBytes = new byte[imgPlaneBuffer.capacity()];
            imgPlaneBuffer.rewind();
            imgPlaneBuffer.get(jpegBytes);
        }
        Exif exif = imageData.getExif();
        // The packet must carry Exif; a null value throws NullPointerException here.
        Objects.requireNonNull(exif);
        Size size = imageData.getSize();
        Rect cropRect = imageData.getCropRect();
        int outputRotationDegrees = imageData.getRotationDegrees();
        Matrix sensorToBufferTransform = imageData.getSensorToBufferTransform();
        CameraCaptureResult shareEdge = imageData.getCameraCaptureResult();

        // Only the bytes change; every other packet field is copied from the input packet.
        Packet newImageProxyData =
                Packet.of(jpegBytes,
                        exif,
                        256, // JPEG image format
                        size,
                        cropRect,
                        outputRotationDegrees,
                        sensorToBufferTransform,
                        shareEdge);
        return newImageProxyData;
    }

    /**
     * Animates a scrapped holder that stays in the adapter: it is unscrapped and added as an
     * animating view by name, then either removed with animation or moved.
     */
    public void animatePersistence(
            HolderBase holderBase, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo postLayoutInfo) {
        RecyclerView recyclerView = (RecyclerView) target;
        HolderBase holder = holderBase;
        Object recycler = HiddenMembers.get(recyclerView, RecyclerView.class, "mRecycler");
        HiddenMembers.call(recycler, recycler.getClass(), "unscrapView", new Class[]{RecyclerView.ViewHolder.class}, holder);
        HiddenMembers.call(recyclerView, RecyclerView.class, "addAnimatingView", new Class[]{RecyclerView.ViewHolder.class}, holder);
        holder.setIsRecyclable(false);
        DefaultItemAnimator itemAnimator =
                (DefaultItemAnimator) recyclerView.getItemAnimator();
        int fromX = itemHolderInfo.left;
        int fromY = itemHolderInfo.top;
        View view = holder.itemView;
        // When post-layout info is missing, the view's current left and top are used as the
        // target.
        int toX =
                postLayoutInfo == null ? view.getLeft() : postLayoutInfo.left;
        int toY = postLayoutInfo == null ? view.getTop() : postLayoutInfo.top;
        boolean z;
        // An invalid holder, or one whose position did not change, gets the remove animation; for
        // example, (0, 100) to (0, 100) is removed.
        if ((Boolean) HiddenMembers.call(holder, RecyclerView.ViewHolder.class, "isInvalid", new Class[0]) || (fromX == toX && fromY == toY)) {
            itemAnimator.endAnimation(holder);
            itemAnimator.animateRemove(holder);
            z = true;
        } else {
            // The view is laid out at its target first, and animateMove then moves it from the old
            // spot; for example, (0, 100) to (0, 200) is laid out at top 200 and moved from 100 to
            // 200.
            view.layout(toX, toY, view.getWidth() + toX, view.getHeight() + toY);

            z = itemAnimator.animateMove(holder, fromX, fromY, toX, toY);
        }
        if (z) {
            HiddenMembers.call(recyclerView, RecyclerView.class, "postAnimationRunner", new Class[0]);
        }
    }
}
