/*
 * Runs the registration form. onCreate reads the navigation arguments and the stored application
 * configuration. onViewCreated then registers observers on the RegistrationViewModel's state,
 * city, formValid and zip data, hooks watchers and listeners to the form, and adjusts the form
 * from that configuration. The referral input is hidden unless the downline addon is on, and the
 * MOBILE_MARKUP_DOWNLINE and MOBILE_SIGNIN_GOOGLE entries can mark phone or name optional and
 * change hints. Arguments prefill the name, phone and email, and a Gmail token is copied into the
 * stored client and locks the email field.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;
import id.lanmerio.whitelabel.modelnetwork.InputReferral;

import java.util.Iterator;

import unnamed.RegistrationViewModel;
import unnamed.ActionClickListener;
import unnamed.AccountVerifyViewModel;
import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import unnamed.TermsCheckListener;
import unnamed.fa1;
import kotlin.Lazy;
import unnamed.SignFactory;
import unnamed.ClassRefProvider;
import kotlin.reflect.KClass;
import unnamed.LiveDataSource;
import unnamed.ModelFactory;
import unnamed.DataStoreCorruptionHandler;
import unnamed.ObserverHolder;
import kotlin.LazyThreadSafetyMode;
import unnamed.CollectionHelper;
import unnamed.StateFactory;
import unnamed.ChangeObserver;
import unnamed.FormTextWatcher;
import unnamed.SignUpObserver;
import unnamed.MediaHelper;
import unnamed.BaseFragment;

public final class SignUpFragment extends BaseFragment {
   /**
    * Same AccountVerifyViewModel type as the PIN screen; SignFactory modes 0, 1 and 2 are passed
    * to LazyDelegate in the order 0, 2, 1.
    */
   public final LazyDelegate signViewModelDelegate;
   /**
    * Scoped to an owner that comes from SignFactory mode 3 rather than to this fragment directly.
    */
   public final LazyDelegate signUpViewModelDelegate;
   public LoadingDialog loadingSheet;
   /**
    * Set from "paramGmail"; when non-null, onViewCreated copies it into the client and disables
    * the email field.
    */
   public String gmailToken;
   public String phone;
   public String email;
   public String accessToken;
   public String paramName;
   public CpInputEditText nameEditText;
   public CpInputEditText phoneEditText;
   public CpInputEditText emailEditText;
   public CpInputEditText referralEditText;
   public MaterialButton submitButton;
   /**
    * Non-null once onCreate has run, because of the "{}" fallback.
    */
   public Application appInfo;

   public SignUpFragment() {
      KClass signViewModelClass = ClassRefProvider.a(AccountVerifyViewModel.class);
      SignFactory storeSupplier = new SignFactory(this, 0);
      SignFactory extrasSupplier = new SignFactory(this, 1);
      SignFactory factorySupplier = new SignFactory(this, 2);
      this.signViewModelDelegate = new LazyDelegate(signViewModelClass, storeSupplier, factorySupplier, extrasSupplier);
      SignFactory ownerSupplier = new SignFactory(this, 3);
      DataStoreCorruptionHandler ownerInitializer = new DataStoreCorruptionHandler(5, ownerSupplier);
      // LazyThreadSafetyMode.NONE does no locking, so the owner must first be read on a single
      // thread. The store and extras suppliers both read this same Lazy, so the owner is resolved
      // once.
      Lazy owner = CollectionHelper.A(LazyThreadSafetyMode.NONE, ownerInitializer);
      KClass signUpViewModelClass = ClassRefProvider.a(RegistrationViewModel.class);
      StateFactory ownerStoreSupplier = new StateFactory(owner, 4);
      StateFactory ownerExtrasSupplier = new StateFactory(owner, 5);
      ModelFactory ownerFactorySupplier = new ModelFactory(4, this, owner);
      this.signUpViewModelDelegate = new LazyDelegate(signUpViewModelClass, ownerStoreSupplier, ownerFactorySupplier, ownerExtrasSupplier);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      // All four observers use the view's lifecycle owner.
      LiveDataSource state = this.getSignUpViewModel().state;
      LifecycleOwner stateOwner = this.getViewLifecycleOwner();
      SignUpObserver stateObserver = new SignUpObserver(this, 0);
      state.e(stateOwner, new ObserverHolder(stateObserver, 20));
      LiveDataSource city = this.getSignUpViewModel().city;
      LifecycleOwner cityOwner = this.getViewLifecycleOwner();
      SignUpObserver cityObserver = new SignUpObserver(this, 1);
      city.e(cityOwner, new ObserverHolder(cityObserver, 20));
      LiveDataSource formValid = this.getSignUpViewModel().formValid;
      LifecycleOwner formValidOwner = this.getViewLifecycleOwner();
      SignUpObserver formValidObserver = new SignUpObserver(this, 2);
      formValid.e(formValidOwner, new ObserverHolder(formValidObserver, 20));
      this.getSignUpViewModel().zip.e(this.getViewLifecycleOwner(), new ChangeObserver(7, this));

      TextView textTerms = (TextView)view.findViewById(2131362876);
      TextView textPrivacy = (TextView)view.findViewById(2131362877);
      this.nameEditText = (CpInputEditText)view.findViewById(2131362429);
      this.phoneEditText = (CpInputEditText)view.findViewById(2131362432);
      this.emailEditText = (CpInputEditText)view.findViewById(2131362423);
      this.referralEditText = (CpInputEditText)view.findViewById(2131362433);
      this.submitButton = (MaterialButton)view.findViewById(2131362926);
      // MediaHelper converts the terms and privacy strings into spannable text, and
      // LinkMovementMethod makes the links in them respond to taps.
      String termsText = this.l(2132017306);
      MediaHelper helper = new MediaHelper(0);
      textTerms.setText(helper.htmlToSpannable(this.O(), termsText));
      textTerms.setMovementMethod(LinkMovementMethod.getInstance());
      String privacyText = this.l(2132017305);
      textPrivacy.setText(helper.htmlToSpannable(this.O(), privacyText));
      textPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

      ((TextView)view.findViewById(2131362623)).addTextChangedListener(new FormTextWatcher(this, 0));
      ((TextView)view.findViewById(2131362723)).addTextChangedListener(new FormTextWatcher(this, 1));
      ((TextView)view.findViewById(2131362234)).addTextChangedListener(new FormTextWatcher(this, 2));
      ((TextView)view.findViewById(2131362777)).addTextChangedListener(new FormTextWatcher(this, 3));

      // Needs appInfo to be non-null, which onCreate guarantees. If the addon is on but
      // MOBILE_MARKUP_DOWNLINE is missing or inactive, the referral field stays visible with its
      // default hint and phoneOptional is left untouched.
      if (this.appInfo.getDataAddon() != null && this.appInfo.getDataAddon().getMIX_ADDON_DOWNLINE()) {
         // first configuration entry for the downline markup
         Iterable markupConfigurations = this.appInfo.getDataConfiguration();
         ApplicationConfiguration markupConfiguration = null;
         if (markupConfigurations != null) {
            Iterator iterator = markupConfigurations.iterator();
            while (iterator.hasNext()) {
               Object item = iterator.next();
               if (fa1.a(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_MARKUP_DOWNLINE")) {
                  markupConfiguration = (ApplicationConfiguration)item;
                  break;
               }
            }
         }

         if (markupConfiguration != null && fa1.a(markupConfiguration.getStatus(), "ACTIVE")) {
            ConfigValue markupValue = markupConfiguration.getValue();
            InputReferral inputReferral;
            String status;
            if (markupValue != null && (inputReferral = markupValue.getInput_referral()) != null) {
               status = inputReferral.getStatus();
            } else {
               status = null;
            }

            // Only this nested status decides: an ACTIVE configuration whose input_referral is
            // missing or has another status changes nothing.
            if (fa1.a(status, "ACTIVE")) {
               this.getSignUpViewModel().phoneOptional = Boolean.TRUE;
               this.referralEditText.setHintValue(this.l(2132017495));
            }
         }
      } else {
         ((TextInputEditText)view.findViewById(2131362777)).setVisibility(8);
      }

      // first configuration entry for Google sign-in
      Iterable googleConfigurations = this.appInfo.getDataConfiguration();
      ApplicationConfiguration googleConfiguration = null;
      if (googleConfigurations != null) {
         Iterator iterator = googleConfigurations.iterator();
         while (iterator.hasNext()) {
            Object item = iterator.next();
            if (fa1.a(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
               googleConfiguration = (ApplicationConfiguration)item;
               break;
            }
         }
      }

      // Requires status ACTIVE, a value, a client_id and a non-empty id string. For example, a
      // client_id whose value is "" leaves nameOptional and the email hint unchanged.
      if (googleConfiguration != null && fa1.a(googleConfiguration.getStatus(), "ACTIVE")) {
         ConfigValue googleValue = googleConfiguration.getValue();
         if (googleValue != null) {
            ClientId clientId = googleValue.getClient_id();
            if (clientId != null) {
               String clientIdValue = clientId.getValue();
               if (clientIdValue != null && clientIdValue.length() > 0) {
                  this.getSignUpViewModel().nameOptional = Boolean.TRUE;
                  this.emailEditText.setHintValue(this.l(2132017485));
               }
            }
         }
      }

      // The token is copied onto the current client's user info, and the client is written back
      // through setClient even when it is null. The email view is then disabled, so the user
      // cannot edit the address prefilled below.
      if (this.gmailToken != null) {
         ApplicationClient client = (ApplicationClient)this.getAccountRepository().getClient().d();
         if (client != null) {
            UserClient userInfo = client.getUserInfo();
            if (userInfo != null) {
               userInfo.setGmailToken(this.gmailToken);
            }
         }

         this.getAccountRepository().setClient(client);
         ((TextInputEditText)view.findViewById(2131362234)).setEnabled(false);
      } else {
         ((TextInputEditText)view.findViewById(2131362234)).setEnabled(true);
      }

      // The watchers added earlier are already attached to these ids, so the setText calls below
      // reach them just as typing would.
      String phone = this.phone;
      if (phone != null) {
         ((TextInputEditText)view.findViewById(2131362723)).setText(phone);
      }

      String email = this.email;
      if (email != null) {
         ((TextInputEditText)view.findViewById(2131362234)).setText(email);
      }

      MaterialButton submit = this.submitButton;
      if (submit != null) {
         // ActionClickListener receives this fragment; submitButton is null only when the layout
         // has no view with that id.
         submit.setOnClickListener(new ActionClickListener(26, this));
      }

      CheckBox checkboxTerms = (CheckBox)view.findViewById(2131362102);
      CheckBox checkboxPrivacy = (CheckBox)view.findViewById(2131362103);
      // Each checkbox gets its own TermsCheckListener mode: 0 for terms and 1 for privacy.
      checkboxTerms.setOnCheckedChangeListener(new TermsCheckListener(this, 0));
      checkboxPrivacy.setOnCheckedChangeListener(new TermsCheckListener(this, 1));
      // The name prefill comes last, after the check listeners, and like the other prefills it
      // passes through that field's watcher.
      String name = this.paramName;
      if (name != null) {
         ((TextInputEditText)view.findViewById(2131362623)).setText(name);
      }
   }

   public final RegistrationViewModel getSignUpViewModel() {
      // Reading this the first time also resolves the owner Lazy built in the constructor.
      return (RegistrationViewModel)this.signUpViewModelDelegate.getValue();
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      BaseBundle arguments = this.getArguments();
      // Without arguments these fields stay null, so onViewCreated skips the prefill and leaves the email
      // field enabled.
      if (arguments != null) {
         this.gmailToken = arguments.getString("paramGmail");
         this.paramName = arguments.getString("paramName");
         arguments.getString("from");
         this.phone = arguments.getString("phone");
         this.email = arguments.getString("email");
         this.accessToken = arguments.getString("accessToken");
      }

      // appInfo is read once per creation, and onViewCreated depends on it for the addon and configuration
      // checks.
      String assets = this.N().getSharedPreferences("application", 0).getString("assets", "");
      // With no stored "assets", the default "" is parsed and Gson returns null for it. The "{}"
      // fallback then yields an Application with unset fields, which the null checks on
      // getDataAddon and getDataConfiguration in onViewCreated handle.
      this.appInfo = (Application)new Gson().fromJson(assets, Application.class);
      if (this.appInfo == null) {
         this.appInfo = new Gson().fromJson("{}", Application.class);
      }
      // Built in loading state, like the PIN screen's sheet.
      LoadingDialog sheet = new LoadingDialog(this.O());
      sheet.setLoadingState();
      this.loadingSheet = sheet;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(2131558555, container, false);
   }
}
