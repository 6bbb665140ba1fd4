/*
 * Drives a six-digit masked PIN screen. onViewCreated wires each field to its neighbours through
 * text watchers and key listeners, then uses the shared AccountVerifyViewModel's step to choose
 * the first-entry texts or the confirm texts and back handling. The OTP request hands the client
 * and phone numbers to a FragmentActionCoroutine tied to FragmentLifecycleScope. That request runs
 * behind a loading sheet that onCreate builds and that requestOtp and showError reuse under one
 * tag. parseErrorMessage turns server error bodies into readable text, and a successful sign-in
 * saves the account before registering the push token.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse;

import java.util.ArrayList;
import java.util.Map;

import unnamed.OnBackCallback;
import unnamed.InitState;
import unnamed.SignClickListener;
import unnamed.AccountVerifyViewModel;
import unnamed.FragmentRef;
import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import unnamed.ViewModelSupplier;
import unnamed.FieldTextWatcher;
import unnamed.DelegatingTextWatcher;
import unnamed.FragmentLifecycleScope;
import unnamed.fa1;
import unnamed.FragmentActionCoroutine;
import unnamed.CallbackDispatcher;
import unnamed.ClassRefProvider;
import kotlin.reflect.KClass;
import unnamed.MultiActionClickListener;
import unnamed.StringMatcher;
import unnamed.UiUpdateAction;
import unnamed.PinKeyListener;
import unnamed.ListUtils;
import unnamed.PinTextWatcher;

/**
 * PIN entry screen built from six masked single-digit fields. The view model's step picks between
 * the first entry and the "confirm" or "reset-confirm" repeat entry.
 */
public final class SignPinFragment extends FragmentRef {
   /**
    * Resolves the AccountVerifyViewModel through getValue(); getViewModel and getVerifyViewModel
    * both go through this delegate rather than keeping the view model in a field.
    */
   public final LazyDelegate viewModelDelegate;
   /**
    * Built in onCreate in loading state. requestOtp and showError both show it under the tag
    * "sheet_loading", and neither shows anything while it is null.
    */
   public LoadingDialog loadingSheet;
   /**
    * GONE on the first entry and VISIBLE only on the confirm steps; the forget label does the
    * opposite.
    */
   public Group signConfirmGroup;
   public TextView forgetLabel;
   public EditText pinEditText1;
   public EditText pinEditText2;
   public EditText pinEditText3;
   public EditText pinEditText4;
   public EditText pinEditText5;
   public EditText pinEditText6;

   public SignPinFragment() {
      // The three ViewModelSupplier modes are built as 0, 1, 2 but passed to LazyDelegate as 0, 2,
      // 1, so the delegate's second slot receives mode 2.
      KClass viewModelClass = ClassRefProvider.a(AccountVerifyViewModel.class);
      ViewModelSupplier storeSupplier = new ViewModelSupplier(this, 0);
      ViewModelSupplier extrasSupplier = new ViewModelSupplier(this, 1);
      ViewModelSupplier factorySupplier = new ViewModelSupplier(this, 2);
      this.viewModelDelegate = new LazyDelegate(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
   }

   // Builds one "key: message" line per error entry, taking the first message of an array.
   public static String joinErrors(JsonObject errors) {
      ArrayList<String> lines = new ArrayList<>();
      for (Map.Entry<String, JsonElement> entry : errors.entrySet()) {
         JsonElement value = entry.getValue();
         String text;
         // Only a non-empty array or a primitive yields text. An empty array, a nested object or
         // JSON null leaves text null and the entry is dropped, so {"pin":[], "otp":{}} adds
         // nothing. An array whose first element is an object makes getAsString throw, which
         // parseErrorMessage catches.
         if (value.isJsonArray() && value.getAsJsonArray().size() > 0) {
            text = value.getAsJsonArray().get(0).getAsString();
         } else if (value.isJsonPrimitive()) {
            text = value.getAsString();
         } else {
            text = null;
         }

         String trimmed;
         // Text that comes out of StringMatcher.z0 with length zero is dropped as well, so a key
         // never appears with an empty message.
         if (text == null || (trimmed = StringMatcher.z0(text).toString()).length() <= 0) {
            trimmed = null;
         }

         String line = null;
         if (trimmed != null) {
            line = entry.getKey() + ": " + trimmed;
         }

         if (line != null) {
            lines.add(line);
         }
      }
      return ListUtils.j0(lines, "\n", null, null, null, 62);
   }

   /**
    * Tries three sources in order: the joined field errors, then the top-level message, then the
    * fixed "Unknown error", so the result is never null. Malformed JSON makes Gson throw, and the
    * catch sends that case to the fallback too.
    */
   public static String parseErrorMessage(SignPinFragment fragment, String rawMessage) {
      if (rawMessage != null && !StringMatcher.i0(rawMessage)) {
         try {
            ErrorResponse error = new Gson().fromJson(rawMessage, ErrorResponse.class);
            JsonObject errors;
            String joined;
            // A body with no errors object, or one that Gson maps to null, goes straight to the
            // message check.
            if (error != null && (errors = error.getErrors()) != null) {
               joined = joinErrors(errors);
            } else {
               joined = null;
            }

            if (joined != null && !StringMatcher.i0(joined)) {
               return joined;
            }

            if (error != null) {
               String message = error.getMessage();
               if (message != null && !StringMatcher.i0(message)) {
                  return message;
               }
            }
         } catch (Exception e) {
            /* ignore */
         }
      }

      return "Unknown error";
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // The title and subtitle views are looked up twice: textSignTitle and label share an id, as
      // do textSign and note. The second pair is what UiUpdateAction receives.
      this.signConfirmGroup = (Group)view.findViewById(2131362871);
      this.forgetLabel = (TextView)view.findViewById(2131362480);
      TextView textSignTitle = (TextView)view.findViewById(2131363040);
      TextView textSign = (TextView)view.findViewById(2131362590);
      CpToolbar mtxLogin = (CpToolbar)view.findViewById(2131363042);
      TextView label = (TextView)view.findViewById(2131363040);
      TextView note = (TextView)view.findViewById(2131362590);
      this.pinEditText1 = (EditText)view.findViewById(2131362727);
      this.pinEditText2 = (EditText)view.findViewById(2131362728);
      this.pinEditText3 = (EditText)view.findViewById(2131362729);
      this.pinEditText4 = (EditText)view.findViewById(2131362730);
      this.pinEditText5 = (EditText)view.findViewById(2131362731);
      this.pinEditText6 = (EditText)view.findViewById(2131362732);

      // PIN digits are masked
      this.pinEditText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.pinEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.pinEditText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.pinEditText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.pinEditText5.setTransformationMethod(PasswordTransformationMethod.getInstance());
      this.pinEditText6.setTransformationMethod(PasswordTransformationMethod.getInstance());

      // The click listener sits on the enclosing LinearLayout, not on imageView itself, and
      // receives both the fresh InitState and the image.
      InitState showHide = new InitState();
      ImageView imageView = (ImageView)view.findViewById(2131362373);
      ((LinearLayout)view.findViewById(2131362787)).setOnClickListener(new MultiActionClickListener(showHide, this, imageView, 11));

      // Forward chain: the first field's watcher holds all six fields, fields two to five each get
      // a watcher holding themselves and the next field, and the sixth ends in pinAction, which
      // holds this fragment and the title views.
      this.pinEditText1.addTextChangedListener(new PinTextWatcher(this.pinEditText1, this.pinEditText2, this.pinEditText3, this.pinEditText4, this.pinEditText5, this.pinEditText6));
      this.pinEditText2.addTextChangedListener(new FieldTextWatcher(this.pinEditText2, this.pinEditText3));
      this.pinEditText3.addTextChangedListener(new FieldTextWatcher(this.pinEditText3, this.pinEditText4));
      this.pinEditText4.addTextChangedListener(new FieldTextWatcher(this.pinEditText4, this.pinEditText5));
      this.pinEditText5.addTextChangedListener(new FieldTextWatcher(this.pinEditText5, this.pinEditText6));
      UiUpdateAction pinAction = new UiUpdateAction(this, label, note, 17);
      this.pinEditText6.addTextChangedListener(new DelegatingTextWatcher(4, pinAction));

      // Backward chain: fields two to six each get a key listener holding themselves and the
      // previous field. The first field gets none because it has no predecessor.
      this.pinEditText2.setOnKeyListener(new PinKeyListener(this.pinEditText2, this.pinEditText1));
      this.pinEditText3.setOnKeyListener(new PinKeyListener(this.pinEditText3, this.pinEditText2));
      this.pinEditText4.setOnKeyListener(new PinKeyListener(this.pinEditText4, this.pinEditText3));
      this.pinEditText5.setOnKeyListener(new PinKeyListener(this.pinEditText5, this.pinEditText4));
      this.pinEditText6.setOnKeyListener(new PinKeyListener(this.pinEditText6, this.pinEditText5));

      // Any step other than "confirm" or "reset-confirm" takes the first-entry branch, with the
      // group set to GONE (8) and the forget label left visible.
      if (!fa1.a(this.getViewModel().step, "confirm") && !fa1.a(this.getViewModel().step, "reset-confirm")) {
         textSignTitle.setText(this.getString(2132017478));
         textSign.setText(this.getString(2132017477));
         this.signConfirmGroup.setVisibility(8);
      } else {
         this.getViewModel().pin = null;
         // The toolbar's back button and the system back press get separate listeners. The back
         // callback is registered with the view lifecycle owner, so the dispatcher drops it when
         // this view is destroyed.
         mtxLogin.setOnBackClick(new SignClickListener(this, 0));
         ((ImageButton)mtxLogin.findViewById(2131363043)).setOnClickListener(mtxLogin.getOnBackClick());
         this.N().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackCallback(1, this));
         textSignTitle.setText(this.getString(2132017475));
         textSign.setText(this.getString(2132017474));
         this.signConfirmGroup.setVisibility(0);
         this.forgetLabel.setVisibility(8);
      }

      // Attached on both branches, but on the confirm steps the label is GONE, so only the first
      // entry can reach it.
      this.forgetLabel.setOnClickListener(new SignClickListener(this, 1));
   }

   /**
    * The user's phone number comes from the current client and is null when the client or its user
    * info is missing; both it and ph go to the action. The whole request sits behind the sheet
    * check, so with a null sheet, or when p() returns true, nothing is sent.
    */
   public final void requestOtp(String ph) {
      ApplicationClient client = (ApplicationClient)this.getAccountRepository().getClient().d();
      UserClient userInfo;
      String phoneNumber;
      if (client != null && (userInfo = client.getUserInfo()) != null) {
         phoneNumber = userInfo.getPhoneNumber();
      } else {
         phoneNumber = null;
      }

      if (this.loadingSheet != null && !this.loadingSheet.p()) {
         if (this.loadingSheet != null) {
            // The sheet is reset to loading before it is shown, because showError may have left it
            // in the error status.
            this.loadingSheet.setLoadingState();
         }

         if (this.loadingSheet != null) {
            this.loadingSheet.Y(this.N().getSupportFragmentManager(), "sheet_loading");
         }

         fa1.l(FragmentLifecycleScope.i(this), null, new FragmentActionCoroutine(this, client, ph, phoneNumber, null, 12), 3);
      }
   }

   public final AccountVerifyViewModel getViewModel() {
      return (AccountVerifyViewModel)this.viewModelDelegate.getValue();
   }

   /**
    * With at least one FirebaseApp initialised, the token is fetched asynchronously,
    * CallbackDispatcher handles the result and setLoggedIn is not called here. With none, the
    * account is marked logged in right away.
    */
   public final void registerFcmToken() {
      this.O().getApplicationContext();
      if (!FirebaseApp.getApps(this.O()).isEmpty()) {
         FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(26, this));
         return;
      }

      this.getAccountRepository().setLoggedIn(true);
   }

   /**
    * Switches the shared sheet to the error status carrying message, then shows it under the same
    * tag and the same check that requestOtp uses.
    */
   public final void showError(String message) {
      LoadingDialog sheet = this.loadingSheet;
      if (sheet != null) {
         sheet.setStatus("Gagal", message, "error", null);
      }

      if (this.loadingSheet != null && !this.loadingSheet.p()) {
         if (this.loadingSheet != null) {
            this.loadingSheet.Y(this.N().getSupportFragmentManager(), "sheet_loading");
         }
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      BaseBundle arguments = this.getArguments();
      if (arguments != null) {
         arguments.getString("paramGmail");
      }

      // Created here so the sheet exists before onViewCreated, requestOtp or showError run.
      LoadingDialog sheet = new LoadingDialog(this.O());
      // Starting in loading state means requestOtp's first display already shows progress.
      sheet.setLoadingState();
      this.loadingSheet = sheet;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(2131558554, container, false);
   }

   /** The PIN flow, whose step ("reset", "confirm") picks the PIN step's request. */
   public final AccountVerifyViewModel getVerifyViewModel() {
      // Same delegate lookup as getViewModel.
      return this.getViewModel();
   }

   public final void showPinError(String message) {
      // Thin entry points onto showError and parseErrorMessage, so errorMessage never returns
      // null.
      this.showError(message);
   }

   public final String errorMessage(String rawMessage) {
      return parseErrorMessage(this, rawMessage);
   }

   /**
    * A PIN sign-in succeeded: the session's new tokens and customer are persisted together, then the
    * push token is registered, which marks the session ready.
    */
   public final void onLoginSuccess() {
      // save runs before registerFcmToken, so on the path without Firebase the account is stored
      // before setLoggedIn(true).
      this.getAccountRepository().save();
      this.registerFcmToken();
   }
}
