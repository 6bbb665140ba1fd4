/*
 * Packs nine coroutine bodies into one suspend lambda, picked by label 0 to 8: settings fetches
 * for two fragments, a care-center fetch, a feature-flag check, a registration request, an account
 * fetch, in-place image downscaling, a printer connection update and a channel-state test. create
 * copies the label and target into a fresh instance, and invoke runs create and then invokeSuspend
 * with Unit. No body has a suspension point, so each runs straight through and returns its result
 * directly. The network bodies share a static base URL and token in Deferreds or MapBuilder, so a
 * body that only reads the token depends on one stored earlier.
 */
package unnamed;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment;
import id.lanmerio.whitelabel.view.helper.AboutAppFragment;
import id.lanmerio.whitelabel.view.helper.ContactUsFragment;
import id.lanmerio.whitelabel.view.print.PrinterActivity;
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * label picks the body that create, invoke and invokeSuspend run, and field holds that body's
 * target.
 */
public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int label;
   /**
    * Target of the body: a fragment, File, PrinterDialog, view model or repository for labels 0 to
    * 3 and 5 to 8; for label 4 it is the value passed to create.
    */
   public Object field;

   /**
    * Used by create for every label except 4; the target is stored untyped and cast back by label
    * in each switch.
    */
   public CoroutineTask(Object target, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.field = target;
   }

   /**
    * Only used for label 4: field stays null here, and create fills it with the value being
    * invoked on.
    */
   public CoroutineTask(int arity, Continuation completion) {
      super(arity, completion);
      this.label = 4;
   }

   /**
    * Builds a new instance with the same label and target, so each invoke runs on a fresh object;
    * any label above 7 falls to the default branch and becomes 8.
    */
   public final Continuation create(Object value, Continuation completion) {
      switch (this.label) {
         case 0:
            return new CoroutineTask((AboutAppFragment)this.field, completion, 0);
         case 1:
            return new CoroutineTask((AccountUpgradeFragment)this.field, completion, 1);
         case 2:
            return new CoroutineTask((File)this.field, completion, 2);
         case 3:
            return new CoroutineTask((ContactUsFragment)this.field, completion, 3);
         case 4:
            CoroutineTask task = new CoroutineTask(2, completion);
            task.field = value;
            return task;
         case 5:
            return new CoroutineTask((PrinterDialog)this.field, completion, 5);
         case 6:
            return new CoroutineTask((PurchasePrabayarFragment)this.field, completion, 6);
         case 7:
            return new CoroutineTask((RegistrationViewModel)this.field, completion, 7);
         default:
            return new CoroutineTask((AccountRepository)this.field, completion, 8);
      }
   }

   /**
    * Every label does the same thing: create a fresh task and run its body with Unit as the
    * resumed result. The casts expect ChannelHolder for label 4 and CoroutineScope otherwise, so a
    * wrong argument type fails with ClassCastException before any body runs.
    */
   public final Object invoke(Object scope, Object completion) {
      switch (this.label) {
         case 0:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((CoroutineTask)this.create((ChannelHolder)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((CoroutineTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   public final Object invokeSuspend(Object result) {
      try {
         switch (this.label) {
            case 0:
               Intrinsics.throwOnFailure(result);
               AboutAppFragment aboutFragment = (AboutAppFragment)this.field;
               String aboutUrl = aboutFragment.getSession().baseUrl;
               // Storing the URL and token in Deferreds lets later bodies reuse them; label 3
               // reads the token from there.
               Deferreds.baseUrl = aboutUrl;
               String aboutToken = aboutFragment.getSession().authorization();
               Deferreds.authToken = aboutToken;
               // Returns the response of the blocking execute() call as the body's result.
               return ((ApiService)ApiClientFactory.createService(Deferreds.baseUrl, aboutToken, true, ApiService.class)).getSettings().execute();
            case 1:
               Intrinsics.throwOnFailure(result);
               AccountUpgradeFragment upgradeFragment = (AccountUpgradeFragment)this.field;
               String upgradeUrl = upgradeFragment.getSession().baseUrl;
               Deferreds.baseUrl = upgradeUrl;
               String upgradeToken = upgradeFragment.getSession().authorization();
               Deferreds.authToken = upgradeToken;
               return ((ApiService)ApiClientFactory.createService(Deferreds.baseUrl, upgradeToken, true, ApiService.class)).getSettings().execute();
            case 2:
               Intrinsics.throwOnFailure(result);
               Object suspendMarker = ApiConfig.options;
               File imageFile = (File)this.field;
               Object fallback = imageFile;
               // Orientation is read before the file is overwritten. This ExifInterface is outside
               // the inner try, so an unreadable file goes to the outer catch and is rethrown
               // rather than falling back.
               String orientation = new ExifInterface(imageFile.getAbsolutePath()).getAttribute("Orientation");
               // Stays null unless every step of the decode and rewrite succeeds, because the
               // inner catch swallows all failures.
               Object compressed = null;
               try {
                  BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                  boundsOptions.inJustDecodeBounds = true;
                  boundsOptions.inSampleSize = 6;
                  FileInputStream boundsStream = new FileInputStream(imageFile);
                  // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
                  BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                  boundsStream.close();

                  // doubles the sample size while the halved image is still at least 75 px on both sides
                  int sampleSize = 1;
                  // For a 4000 x 3000 photo the height is the limit: 3000/16/2 = 93 passes and
                  // 3000/32/2 = 46 fails, so sampleSize is 32 and the decode is about 125 x 93. A
                  // side under 150 px keeps sampleSize at 1.
                  for(; boundsOptions.outWidth / sampleSize / 2 >= 75 && boundsOptions.outHeight / sampleSize / 2 >= 75; sampleSize *= 2) {
                     ;
                  }

                  BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                  decodeOptions.inSampleSize = sampleSize;
                  FileInputStream imageStream = new FileInputStream(imageFile);
                  Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
                  imageStream.close();
                  if (bitmap == null) {
                     throw new IllegalStateException("image could not be decoded");
                  }
                  imageFile.createNewFile();
                  // Overwrites the source file in place with a JPEG at quality 100.
                  FileOutputStream outputStream = new FileOutputStream(imageFile);
                  try {
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                  } finally {
                     outputStream.close();
                  }
                  compressed = imageFile;
               } catch (Exception e) {
               }

               // the rewritten file loses its EXIF data, so the orientation is restored
               if (orientation != null) {
                  ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
                  exif.setAttribute("Orientation", orientation);
                  exif.saveAttributes();
               }

               // compressed and fallback both hold imageFile, so the same path is returned whether
               // or not the rewrite succeeded.
               return compressed != null ? compressed : fallback;
            case 3:
               Intrinsics.throwOnFailure(result);
               String contactUrl = ((ContactUsFragment)this.field).getSession().baseUrl;
               Deferreds.baseUrl = contactUrl;
               // Only the base URL is refreshed here; the token is whatever Deferreds.authToken
               // last held, so this depends on an earlier body or other code having stored one.
               ApiService contactService = (ApiService)ApiClientFactory.createService(contactUrl, Deferreds.authToken, true, ApiService.class);
               return contactService.getCareCenter().execute();
            case 4:
               Intrinsics.throwOnFailure(result);
               // True unless the channel value is a DataStoreEmpty; it is boxed to Boolean as the
               // body's result.
               return !((ChannelHolder)this.field instanceof DataStoreEmpty);
            case 5:
               Intrinsics.throwOnFailure(result);
               PrinterDialog printerDialog = (PrinterDialog)this.field;
               BluetoothSocket socket = printerDialog.socket;
               // The saved address and the device views are updated only while the socket is
               // connected; the initialization step below runs either way.
               if (socket != null && socket.isConnected()) {
                  Dialog loadingDialog = printerDialog.loadingDialog;
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }

                  Context context = printerDialog.getContext();
                  BluetoothDevice device = printerDialog.device;
                  CharSequence deviceText;
                  if (device != null) {
                     deviceText = device.getAddress();
                  } else {
                     deviceText = null;
                  }

                  // Saves the device address under printAddress in the print preferences, or null
                  // when there is no device.
                  SharedPreferences.Editor editor = context.getSharedPreferences("print", 0).edit();
                  editor.putString("printAddress", (String)deviceText);
                  editor.apply();
                  View view = printerDialog.findViewById(2131363157);
                  ((TextView)view).setVisibility(0);
                  view = printerDialog.findViewById(2131362551);
                  ((ConstraintLayout)view).setVisibility(0);
                  view = printerDialog.findViewById(2131363172);
                  TextView textView = (TextView)view;
                  BluetoothDevice currentDevice = printerDialog.device;
                  if (currentDevice != null) {
                     deviceText = currentDevice.getName();
                  } else {
                     deviceText = null;
                  }

                  textView.setText(deviceText);
                  view = printerDialog.findViewById(2131363171);
                  textView = (TextView)view;
                  currentDevice = printerDialog.device;
                  deviceText = null;
                  if (currentDevice != null) {
                     deviceText = currentDevice.getAddress();
                  }

                  textView.setText(deviceText);
                  currentDevice = printerDialog.device;
                  if (currentDevice != null && currentDevice.getType() == 3) {
                     view = printerDialog.findViewById(2131362492);
                     ((ImageView)view).setImageResource(2131231008);
                  }
               }

               Object outcome;
               // The first run only marks the dialog initialized and calls initialize(). Later
               // runs report the device to the activity and send empty message 0 to the handler,
               // whose boolean becomes the result.
               if (printerDialog.initialized) {
                  BluetoothDevice connectedDevice = printerDialog.device;
                  if (connectedDevice != null) {
                     PrinterActivity activity = printerDialog.printerActivity;
                     if (activity != null) {
                        activity.onDeviceConnected(connectedDevice);
                     }
                  }

                  outcome = printerDialog.handler.sendEmptyMessage(0);
               } else {
                  // The flag is set before initialize() runs, so the next run takes the reporting
                  // branch even if initialize() throws.
                  printerDialog.initialized = true;
                  printerDialog.initialize();
                  outcome = Unit.INSTANCE;
               }

               return outcome;
            case 6:
               Intrinsics.throwOnFailure(result);
               PurchasePrabayarFragment purchaseFragment = (PurchasePrabayarFragment)this.field;
               // Overwrites the shared Deferreds URL with a fixed one; label 3 puts the session
               // URL back the next time it runs.
               Deferreds.baseUrl = "https://flags.provider.example";
               String purchaseToken = purchaseFragment.getSession().authorization();
               Deferreds.authToken = purchaseToken;
               ApiService flagService = (ApiService)ApiClientFactory.createService(Deferreds.baseUrl, purchaseToken, true, ApiService.class);
               JsonObject flagRequest = new JsonObject();
               // Asks the flag service to evaluate flag FF_OMNI in namespace default as a boolean.
               flagRequest.addProperty("flagKey", "FF_OMNI");
               flagRequest.addProperty("namespaceKey", "default");
               return flagService.evaluateBoolean(flagRequest).execute();
            case 7:
               Intrinsics.throwOnFailure(result);
               RegistrationViewModel viewModel = (RegistrationViewModel)this.field;
               ChallengeApi api = viewModel.repository;
               JsonObject registration = new JsonObject();
               // Missing LiveData values are added as JSON null. The fields sit in the slots the
               // sign-up click reads: name in password, phone in email, e-mail in name, referral in phone.
               registration.addProperty("full_name", (String)viewModel.passwordMutable.getValue());
               registration.addProperty("phone_number", (String)viewModel.emailMutable.getValue());
               registration.addProperty("email", (String)viewModel.nameMutable.getValue());
               registration.addProperty("referrer_code", (String)viewModel.phoneMutable.getValue());
               return api.register(registration).execute();
            default:
               Intrinsics.throwOnFailure(result);
               // Unlike the other network bodies, this one reads its token and cached flag from
               // MapBuilder and builds a ChallengeApi instead of an ApiService.
               String accountUrl = ((AccountRepository)this.field).baseUrl;
               MapBuilder.baseUrl = accountUrl;
               ChallengeApi accountApi = (ChallengeApi)ApiClientFactory.createService(accountUrl, MapBuilder.token, MapBuilder.cached, ChallengeApi.class);
               return accountApi.fetchAccount().execute();
         }
      } catch (Throwable thrown) {
         // Checked exceptions from execute(), the streams or ExifInterface leave invokeSuspend
         // unwrapped, even though it declares none.
         throw rethrowUnchecked(thrown);
      }
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
