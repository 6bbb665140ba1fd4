/*
 * Sets up the onboarding screen and prepares the intent that later opens MainActivity. onCreate
 * loads the base URL and the token from the "account" preferences into the AccountRepository view
 * model. It reads an optional "action" extra, parses it as an FCMNotif JSON object and copies its
 * id, type-derived nav/tab numbers and optional via value onto mainIntent. Finally it observes the
 * view model's loginResult. Any throwable from these steps, checked ones included, is rethrown
 * unchanged.
 */
package id.lanmerio.whitelabel;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;

import id.lanmerio.whitelabel.modelnetwork.FCMNotif;

import java.util.Objects;

import unnamed.AccountRepository;
import unnamed.ActionDispatcher;
import unnamed.ActivityLambda;
import unnamed.ApiConfig;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher;
import unnamed.ClassReferences;
import unnamed.ComponentInjector;
import unnamed.LazyDelegate;
import unnamed.LiveDataSource;
import unnamed.ObserverFunction;

public final class OnboardActivity extends BaseActivity {
   /**
    * Built in onCreate before the notification block, so that block can add its extras to the same
    * intent.
    */
   public Intent mainIntent;
   public ConstraintLayout constraintLayout;
   public View contentView;
   /**
    * Creates the AccountRepository view model on its first getValue. The three ActivityLambda
    * objects differ only in their index argument and are passed as the store, factory and extras
    * producers.
    */
   public final LazyDelegate viewModelLazy;

   public OnboardActivity() {
      ActivityLambda factory = new ActivityLambda(this, 0);
      ActivityLambda storeProducer = new ActivityLambda(this, 1);
      ActivityLambda extrasProducer = new ActivityLambda(this, 2);
      this.viewModelLazy = new LazyDelegate(ClassReferences.forClass(AccountRepository.class), storeProducer, factory, extrasProducer);
   }

   public final AccountRepository getViewModel() {
      return (AccountRepository) this.viewModelLazy.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      try {
         super.onCreate(savedInstanceState);
         ComponentInjector.inject(this);
         this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
         // Both values are set before loginResult is observed at the end of this method. The token
         // is null when the "account" preferences (opened with mode 0, private) hold no "token"
         // key.
         this.getViewModel().baseUrl = ApiConfig.buildBaseUrl(this);
         SharedPreferences prefs = this.getSharedPreferences("account", 0);
         this.getViewModel().token = prefs.getString("token", null);

         Bundle extras = this.getIntent().getExtras();
         // If the intent has no extras bundle, the pending action is null, and the notification
         // block below is skipped.
         this.getViewModel().pendingAction = extras != null ? extras.getString("action", null) : null;
         this.mainIntent = new Intent(this, MainActivity.class);
         this.setContentView(2131558436);
         this.constraintLayout = (ConstraintLayout) this.findViewById(2131362124);
         this.statusBarView = this.findViewById(2131362911);

         this.constraintLayout.setFitsSystemWindows(true);
         // The CallbackDispatcher handles window insets for the root layout. requestApplyInsets
         // asks for a fresh insets pass, so the listener runs even if insets were already
         // dispatched.
         ViewCompat.setOnApplyWindowInsetsListener(this.constraintLayout, new CallbackDispatcher(22, this));
         ViewCompat.requestApplyInsets(this.constraintLayout);

         String pendingAction = this.getViewModel().pendingAction;
         // For a null or empty action, mainIntent keeps no id/nav/tab extras. A non-empty string
         // that is not valid JSON makes Gson throw, and the catch below rethrows it.
         if (pendingAction != null && pendingAction.length() != 0) {
            FCMNotif notif = new Gson().fromJson(this.getViewModel().pendingAction, FCMNotif.class);
            int id = notif.getId();
            String type = notif.getType();
            // Pick the navigation and tab targets for the notification type
            int nav;
            int tab;
            // Objects.equals handles a null type without throwing. A null type matches none of the
            // four strings and falls through to the else branch, which gives nav 3, tab 0.
            if (Objects.equals(type, this.getString(2132017423))) {
               nav = 0;
               tab = 3;
            } else if (Objects.equals(type, this.getString(2132017422))) {
               nav = 1;
               tab = 0;
            } else if (Objects.equals(type, this.getString(2132017421))) {
               nav = 1;
               tab = 1;
            } else if (Objects.equals(type, this.getString(2132017424))) {
               nav = 1;
               tab = 2;
            } else {
               nav = 3;
               tab = 0;
            }

            Intent intent = this.mainIntent;
            intent.putExtra("id", id);
            intent.putExtra("nav", nav);
            intent.putExtra("tab", tab);
            // The "via" extra is added only when the notification carries one, so readers of the
            // intent must allow for it to be absent.
            if (notif.getVia() != null) {
               intent.putExtra("via", notif.getVia());
            }
         }

         NavHostFragment navHostFragment = (NavHostFragment) this.getSupportFragmentManager().findFragmentById(2131362635);
         if (navHostFragment != null) {
            navHostFragment.getNavController();
         }

         LiveDataSource loginResult = this.getViewModel().loginResult;
         // The dispatcher captures the same extras bundle read above, which may be null.
         ActionDispatcher dispatcher = new ActionDispatcher(23, this, extras);
         loginResult.observe(this, new ObserverFunction(dispatcher, 14));
      } catch (Throwable thrown) {
         // rethrow's generic throws clause lets checked exceptions, such as a
         // NameNotFoundException from getPackageInfo, leave onCreate without being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
