/*
 * Gathers unrelated helpers behind several callback interfaces, with the int kind choosing what
 * createDigest and createLoader build. Static helpers encode protocol lists as length-prefixed
 * bytes, parse TLS version names, map camera use cases to types, create navigation back-stack
 * entries and compute tab content bounds. updateIndicator interpolates between those bounds.
 * Instance methods feed asset file descriptors to media readers, build a capture packet from an
 * image and its output settings, turn HTML into text with clickable link spans, and log profile
 * installer results.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;
import androidx.lifecycle.Lifecycle;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.internal.utils.ImageUtil;
import androidx.camera.core.processing.Packet;
import androidx.camera.core.streamsharing.StreamSharing;
import androidx.core.util.Preconditions;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavViewModelStoreProvider;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.stream.HttpUriLoader;
import com.google.android.material.animation.AnimationUtils;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class MediaHelper implements Sink, LoaderFactory, Digester, Invoker, ScrollCallback, MediaCallback {
   /**
    * Selects the branch taken in createDigest and createLoader.
    */
   public final int kind;

   public MediaHelper(int kind) {
      this.kind = kind;
   }

   /**
    * Ignores both arguments and fixes kind at 1, which takes the default branches of createDigest
    * and createLoader.
    */
   public MediaHelper(MediaConfig config, FragmentManager args) {
      this.kind = 1;
   }

   // Skips HTTP/1.0 and collects the codes of the remaining protocols.
   public static ArrayList protocolCodes(List protocols) {
      ArrayList filtered = new ArrayList();
      Iterator iterator = protocols.iterator();

      // Filters in input order, then converts each remaining Protocol with toString into a new
      // list. The outer loop body ends in a return, so it runs only once.
      while (true) {
         while (iterator.hasNext()) {
            Object protocol;
            if ((Protocol)(protocol = iterator.next()) != Protocol.HTTP_1_0) {
               filtered.add(protocol);
            }
         }

         ArrayList codes = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
         Iterator filteredIterator = filtered.iterator();

         while (filteredIterator.hasNext()) {
            codes.add(((Protocol)filteredIterator.next()).toString());
         }

         return codes;
      }
   }

   // Content bounds of a tab, at least 24dp wide and centred in the tab view.
   public static RectF getViewBounds(TabLayout layout, View view) {
      // A null view gives an empty rect at the origin; when the indicator is full width or the
      // view is no TabView, its full bounds are used.
      if (view == null) {
         return new RectF();
      } else if (!layout.isTabIndicatorFullWidth() && view instanceof TabLayout.TabView) {
         TabLayout.TabView tabView = (TabLayout.TabView)view;
         // The content size getters are invoked by name through HiddenMembers.call with no
         // parameter types, and their Integer results are unboxed.
         int contentWidth = (Integer)HiddenMembers.call(tabView, TabLayout.TabView.class, "getContentWidth", new Class[0]);
         int contentHeight = (Integer)HiddenMembers.call(tabView, TabLayout.TabView.class, "getContentHeight", new Class[0]);
         int minWidth = (int)Helpers.dpToPx(tabView.getContext(), 24);
         // Widths under 24dp are raised to 24dp, and the box is centred on the tab's midpoint. For
         // a tab with left 100, right 300 and content width 60, centerX is 200 and halfWidth is
         // 30, so the box runs from 170 to 230.
         contentWidth = contentWidth < minWidth ? minWidth : contentWidth;
         int left = tabView.getLeft();
         int centerX = (tabView.getRight() + left) / 2;
         int top = tabView.getTop();
         int centerY = (tabView.getBottom() + top) / 2;
         int halfWidth = contentWidth / 2;
         // Integer halving makes an odd content height lose a pixel: a height of 41 gives 20 above
         // the centre and 20 below.
         int contentTop = centerY - contentHeight / 2;
         int contentBottom = centerY + contentHeight / 2;
         return new RectF((float)(centerX - halfWidth), (float)contentTop, (float)(halfWidth + centerX), (float)contentBottom);
      } else {
         // These are the view's bounds in its parent's coordinates, the same space as the centred
         // box above.
         return new RectF((float)view.getLeft(), (float)view.getTop(), (float)view.getRight(), (float)view.getBottom());
      }
   }

   // Writes each protocol code prefixed by its length.
   public static byte[] encodeStrings(List protocols) throws EOFException {
      // Each code is written as a varint length followed by its UTF-8 text. HTTP/2 and HTTP/1.1
      // give length 2, "h2", then length 8, "http/1.1". The char count equals the byte count
      // because these codes are ASCII.
      ByteWriter writer = new ByteWriter();
      ArrayList codes = protocolCodes(protocols);
      Iterator iterator = codes.iterator();

      while (iterator.hasNext()) {
         String code;
         writer.writeVarint((code = (String)iterator.next()).length());
         writer.writeUtf8(code);
      }

      byte[] bytes = writer.toByteArray(writer.count);
      return bytes;
   }

   public static NavBackStackEntry newSession(Context params, NavDestination owner, Bundle arguments, Lifecycle.State state, NavViewModelStoreProvider savedState) {
      // Each entry gets a fresh random UUID string as its id. The getClass calls throw
      // NullPointerException early if the id, owner or state is null.
      String id = UUID.randomUUID().toString();
      id.getClass();
      owner.getClass();
      state.getClass();
      return NavBackStackEntry.Companion.create(params, owner, arguments, state, savedState, id, null);
   }

   public static TlsVersion parseTlsVersion(String name) {
      // A null name fails here with NullPointerException. The switch matches on hashCode and then
      // confirms with equals, because different strings can share a hash. A match sets an index
      // from 0 to 4 for the second switch.
      name.getClass();
      byte index = -1;
      switch(name.hashCode()) {
      case -503070503:
         if (!name.equals("TLSv1.1")) {
            break;
         }

         index = 0;
         break;
      case -503070502:
         if (!name.equals("TLSv1.2")) {
            break;
         }

         index = 1;
         break;
      case -503070501:
         if (!name.equals("TLSv1.3")) {
            break;
         }

         index = 2;
         break;
      case 79201641:
         if (!name.equals("SSLv3")) {
            break;
         }

         index = 3;
         break;
      case 79923350:
         if (!name.equals("TLSv1")) {
            break;
         }

         index = 4;
      }

      switch(index) {
      case 0:
         return TlsVersion.TLS_1_1;
      case 1:
         return TlsVersion.TLS_1_2;
      case 2:
         return TlsVersion.TLS_1_3;
      case 3:
         return TlsVersion.SSL_3_0;
      case 4:
         return TlsVersion.TLS_1_0;
      // Any other name, such as "TLSv1.4", goes to Errors.fail, and null is returned only if that
      // call returns.
      default:
         String message = "Unexpected TLS version: ".concat(name);
         Errors.fail(message);
         return null;
      }
   }

   public static UseCaseType toUseCaseType(UseCase useCase) {
      // A null use case throws here. The checks run in order, so a Preview is typed before the
      // video and stream sharing checks, and anything unmatched becomes UNDEFINED.
      useCase.getClass();
      if (useCase instanceof Preview) {
         return UseCaseType.PREVIEW;
      } else if (useCase instanceof ImageCapture) {
         return UseCaseType.IMAGE_CAPTURE;
      } else if (CameraUseCaseAdapter.isVideoCapture(useCase)) {
         return UseCaseType.VIDEO_CAPTURE;
      } else {
         return useCase instanceof StreamSharing ? UseCaseType.STREAM_SHARING : UseCaseType.UNDEFINED;
      }
   }

   @Override
   public void handleMetadata(MediaMetadataRetriever retriever, Object source) {
      // The source must be an AssetFileDescriptor; anything else throws ClassCastException. Only
      // the window given by its start offset and length is read, so the retriever sees just that
      // segment of the underlying file.
      AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
      retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
   }

   @Override
   public void handleExtractor(MediaExtractor extractor, Object source) throws IOException {
      // Uses the same windowed descriptor source as handleMetadata, here given to a
      // MediaExtractor.
      AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
      extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
   }

   /**
    * Builds a Packet for a captured image, reading EXIF from JPEG images first. Without the
    * rotation quirk, a JPEG packet gets its size, crop and transform adjusted for the rotation
    * that EXIF has not already applied. Otherwise the settings' crop, rotation and transform pass
    * through unchanged.
    */
   public Object buildImageResult(Object input) throws ImageCaptureException {
      ImageInfoPair pair = (ImageInfoPair)input;
      ImageProxy image = pair.image;
      OutputSettings settings = pair.settings;
      Exif exif;
      if (ImageUtil.isJpegFormats(image.getFormat())) {
         try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            ((Buffer)buffer).rewind();
            byte[] data = new byte[buffer.capacity()];
            buffer.get(data);
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            exif = Exif.createFromInputStream(stream);
            ((Buffer)image.getPlanes()[0].getBuffer()).rewind();
         } catch (IOException e) {
            // Wrapping the IOException means callers only handle ImageCaptureException.
            throw new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to extract EXIF data.", e);
         }
      } else {
         exif = null;
      }

      // When the device has the rotation quirk, EXIF does not adjust the output, and the method
      // falls through to the plain packet below.
      if ((ImageCaptureRotationOptionQuirk)androidx.camera.core.internal.compat.quirk.DeviceQuirks.get(ImageCaptureRotationOptionQuirk.class) != null) {
         Config.Option rotationOption = CaptureConfig.OPTION_ROTATION;
      } else if (ImageUtil.isJpegFormats(image.getFormat())) {
         Preconditions.checkNotNull(exif, "JPEG image must have exif.");
         Size size = new Size(image.getWidth(), image.getHeight());
         // Rotation still to apply once the EXIF orientation is taken into account
         int rotation = settings.rotationDegrees - exif.getRotation();
         Size rotatedSize;
         // When the leftover rotation is 90 or 270 after wrapping into 0 to 359, width and height
         // swap. A 640x480 image with settings 90 and EXIF 0 becomes 480x640. With settings 90 and
         // EXIF 90 the rotation is 0 and the size stays the same.
         if (TransformUtils.is90or270(TransformUtils.within360(rotation))) {
            rotatedSize = new Size(size.getHeight(), size.getWidth());
         } else {
            rotatedSize = size;
         }

         // Maps the original image rectangle onto the rotated one. The crop is pushed through this
         // matrix, sorted so that left <= right and top <= bottom after rotation flips edges, and
         // rounded to whole pixels.
         Matrix transform = TransformUtils.getRectToRect(new RectF(0.0F, 0.0F, (float)size.getWidth(), (float)size.getHeight()), new RectF(0.0F, 0.0F, (float)rotatedSize.getWidth(), (float)rotatedSize.getHeight()), rotation, false);
         Rect cropRect = settings.cropRect;
         RectF mappedCrop = new RectF(cropRect);
         transform.mapRect(mappedCrop);
         mappedCrop.sort();
         Rect roundedCrop = new Rect();
         mappedCrop.round(roundedCrop);
         // The packet carries the EXIF rotation, while the leftover rotation is carried by the
         // size, the crop and the combined transform.
         int exifRotation = exif.getRotation();
         Matrix sensorTransform = settings.sensorToBufferTransform;
         Matrix combinedTransform = new Matrix(sensorTransform);
         // postConcat applies the rotation mapping after the sensor-to-buffer transform.
         combinedTransform.postConcat(transform);
         CameraCaptureResult metadata;
         // Metadata of a CameraCaptureResultImageInfo image is reused; otherwise an empty capture
         // result is used.
         if (image.getImageInfo() instanceof CameraCaptureResultImageInfo) {
            metadata = ((CameraCaptureResultImageInfo)image.getImageInfo()).getCameraCaptureResult();
         } else {
            metadata = CameraCaptureResult.EmptyCameraCaptureResult.create();
         }

         image.getFormat();
         return Packet.of(image, exif, rotatedSize, roundedCrop, exifRotation, combinedTransform, metadata);
      }

      // Reached when the quirk is present or the image is not JPEG. The image keeps its own size
      // and the settings are used unchanged.
      Rect cropRect = settings.cropRect;
      int rotation = settings.rotationDegrees;
      Matrix transform = settings.sensorToBufferTransform;
      CameraCaptureResult metadata;
      if (image.getImageInfo() instanceof CameraCaptureResultImageInfo) {
         metadata = ((CameraCaptureResultImageInfo)image.getImageInfo()).getCameraCaptureResult();
      } else {
         metadata = CameraCaptureResult.EmptyCameraCaptureResult.create();
      }

      Size size = new Size(image.getWidth(), image.getHeight());
      if (ImageUtil.isJpegFormats(image.getFormat())) {
         Preconditions.checkNotNull(exif, "JPEG image must have Exif.");
      }

      return Packet.of(image, exif, size, cropRect, rotation, transform, metadata);
   }

   // Replaces each URL span of the parsed HTML with a ClickableUrlSpan.
   public SpannableStringBuilder htmlToSpannable(Context context, String html) {
      Spanned spanned = Html.fromHtml(html, 0);
      spanned.getClass();
      SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
      int index = 0;
      // Spans are collected before the loop, so the replacements added inside it are not
      // revisited. Each new span takes the old span's start and end before the old one is removed.
      Object[] spans = builder.getSpans(0, builder.length(), URLSpan.class);
      spans.getClass();
      int count = spans.length;

      while(index < count) {
         URLSpan span = (URLSpan)spans[index];
         int spanStart = builder.getSpanStart(span);
         int spanEnd = builder.getSpanEnd(span);
         String url = span.getURL();
         builder.setSpan(new ClickableUrlSpan(span, url, context), spanStart, spanEnd, 33);
         builder.removeSpan(span);
         ++index;
      }

      return builder;
   }

   /**
    * Kind 2 yields a ByteSink. Every other kind wraps a SHA-256 MessageDigest, or returns null
    * after logging when SHA-256 is not available.
    */
   @Override
   public Object createDigest() {
      switch(this.kind) {
      case 2:
         return new ByteSink();
      default:
         DigestWrapper digest;
         try {
            digest = new DigestWrapper(MessageDigest.getInstance("SHA-256"));
         } catch (NoSuchAlgorithmException e) {
            Logger.error(e);
            digest = null;
         }

         return digest;
      }
   }

   @Override
   public ModelLoader createLoader(MultiModelLoaderFactory registry) {
      // Kinds 15 and 16 load from a Uri as a file descriptor or a stream; all others from a
      // GlideUrl.
      switch(this.kind) {
      case 15:
         return new StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
      case 16:
         return new StringLoader(registry.build(Uri.class, InputStream.class));
      default:
         return new HttpUriLoader(registry.build(GlideUrl.class, InputStream.class));
      }
   }

   /**
    * Numbers parameters from 1, so index 0 becomes "parameter #1".
    */
   public String parameterName(Method method, int index) {
      return "parameter #" + (index + 1);
   }

   public boolean isDefault(Method method) {
      return false;
   }

   /**
    * Any invocation routed here fails with AssertionError.
    */
   public Object handleInvocation(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
      throw new AssertionError();
   }

   public boolean accepts(CharSequence text) {
      return false;
   }

   @Override
   public void logCompressedProfile() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public void onScrollLimit(int first, int second, int third, boolean flag) {
   }

   /**
    * Codes 1 to 8, 10 and 11 have names; any other code, including 9, logs an empty message. Codes
    * 6, 7 and 8 log as errors with data cast to Throwable, so data must be a Throwable or null for
    * them.
    */
   @Override
   public void logResult(int code, Object data) {
      String message;
      switch(code) {
      case 1:
         message = "RESULT_INSTALL_SUCCESS";
         break;
      case 2:
         message = "RESULT_ALREADY_INSTALLED";
         break;
      case 3:
         message = "RESULT_UNSUPPORTED_ART_VERSION";
         break;
      case 4:
         message = "RESULT_NOT_WRITABLE";
         break;
      case 5:
         message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
         break;
      case 6:
         message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
         break;
      case 7:
         message = "RESULT_IO_EXCEPTION";
         break;
      case 8:
         message = "RESULT_PARSE_EXCEPTION";
         break;
      case 10:
         message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
         break;
      case 11:
         message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
         break;
      default:
         message = "";
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable)data);
      }
   }

   @Override
   public void onScrollProgress(int first, int second, int third, int fourth) {
   }

   /**
    * Moves the indicator between two tabs by interpolating its left and right edges with fraction
    * while keeping its top and bottom. Bounds are truncated to int first. A start left of 170, an
    * end left of 370 and a fraction of 0.5 give a left of 270.
    */
   public void updateIndicator(TabLayout layout, View startView, View endView, float fraction, Drawable indicator) {
      RectF startBounds = getViewBounds(layout, startView);
      RectF endBounds = getViewBounds(layout, endView);
      int startLeft = (int)startBounds.left;
      int endLeft = (int)endBounds.left;
      int startRight = (int)startBounds.right;
      int endRight = (int)endBounds.right;
      int top = indicator.getBounds().top;
      int bottom = indicator.getBounds().bottom;
      indicator.setBounds(AnimationUtils.lerp(startLeft, endLeft, fraction), top, AnimationUtils.lerp(startRight, endRight, fraction), bottom);
   }
}
