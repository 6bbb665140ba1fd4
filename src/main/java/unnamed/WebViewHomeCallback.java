/*
 * Serves as nine different callbacks for a WebViewHomeFragment, chosen by the type given at
 * construction. invoke casts its argument to what that type expects, updates the fragment, and
 * returns Unit.INSTANCE unless it throws. Types 0 to 3 close the fragment's dialog, and types 0 to
 * 2 also open AccountActivity when the answer is true. Types 4 to 6 store lists or an account on
 * the fragment, and type 7 loads a cached page into the web view. Any other type records a key and
 * a number in the fragment's cache.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Account;
import id.lanmerio.whitelabel.view.account.AccountActivity;
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewHomeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.text.Charsets;

public final class WebViewHomeCallback implements Binder2 {
    public final int type;
    public final WebViewHomeFragment fragment;

    public WebViewHomeCallback(WebViewHomeFragment fragment, int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }

       @Override
       public final Object invoke(Object value) {
           switch (this.type) {
               case 0: {
                   // The argument must be a non-null Boolean, because unboxing null throws.
                   boolean confirmed = (Boolean)value;
                   AlertDialog dialog = fragment.dialog;
                   // The dialog is closed whatever the answer, before any navigation.
                   if(dialog != null) {
                       dialog.dismiss();
                   }

                   if(confirmed) {
                       Intent intent = new Intent(fragment.h(), AccountActivity.class);
                       // Cases 0 and 2 pass the same page id, and case 1 passes a different one.
                       intent.putExtra("page", 2131361902);
                       intent.putExtra("token", fragment.getAccountRepository().token);
                       intent.putExtra("userInfoString", fragment.getAccountRepository().userInfoString);
                       DataSource sharedViewModel = fragment.getSharedViewModel();
                       // The Intent is handed to the shared view model's launch instead of being
                       // started here.
                       sharedViewModel.launch(intent);
                   }

                   return Unit.INSTANCE;
               }
               case 1: {
                   boolean confirmed = (Boolean)value;
                   AlertDialog dialog = fragment.dialog;
                   if(dialog != null) {
                       dialog.dismiss();
                   }

                   if(confirmed) {
                       Intent intent = new Intent(fragment.h(), AccountActivity.class);
                       intent.putExtra("page", 2131361881);
                       intent.putExtra("token", fragment.getAccountRepository().token);
                       intent.putExtra("userInfoString", fragment.getAccountRepository().userInfoString);
                       DataSource sharedViewModel = fragment.getSharedViewModel();
                       sharedViewModel.launch(intent);
                   }

                   return Unit.INSTANCE;
               }
               case 2: {
                   boolean confirmed = (Boolean)value;
                   AlertDialog dialog = fragment.dialog;
                   if(dialog != null) {
                       dialog.dismiss();
                   }

                   if(confirmed) {
                       Intent intent = new Intent(fragment.h(), AccountActivity.class);
                       intent.putExtra("page", 2131361902);
                       intent.putExtra("token", fragment.getAccountRepository().token);
                       intent.putExtra("userInfoString", fragment.getAccountRepository().userInfoString);
                       DataSource sharedViewModel = fragment.getSharedViewModel();
                       sharedViewModel.launch(intent);
                   }

                   return Unit.INSTANCE;
               }
               case 3: {
                   // Only closes the dialog, when one is set.
                   AlertDialog dialog = fragment.dialog;
                   if(dialog != null) {
                       dialog.dismiss();
                   }

                   return Unit.INSTANCE;
               }
               case 4: {
                   ArrayList list = (ArrayList)value;
                   fragment.cachedList = list;
                   return Unit.INSTANCE;
               }
               case 5: {
                   List list = (List)value;
                   // The List is cast to ArrayList, so any other List implementation throws a
                   // ClassCastException here.
                   fragment.bannerList = (ArrayList)list;
                   return Unit.INSTANCE;
               }
               case 6: {
                   JsonObject response = (JsonObject)value;
                   JsonObject data = null;
                   // A null response leaves data null, and that null is handed to Gson unchanged.
                   if(response != null) {
                       data = response.getAsJsonObject("data");
                   }
                   fragment.account = new Gson().fromJson(data, Account.class);
                   return Unit.INSTANCE;
               }
               case 7: {
                   String html = (String)value;

                   try {
                       Context context = fragment.h();
                       File cacheDir;
                       // Without a Context, cacheDir is null and java.io.File treats the file name
                       // as a relative path.
                       if(context != null) {
                           cacheDir = context.getCacheDir();
                       } else {
                           cacheDir = null;
                       }

                       File cacheFile = new File(cacheDir, "sp_webview_cache_modified.html");
                       if(cacheFile.exists()) {
                           // The cached page is read as UTF-8 text into the web view model before
                           // the same file is loaded by URL.
                           String content = FileUtils.readText(cacheFile, Charsets.UTF_8);
                           WebViewHost webViewModel = fragment.getWebViewModel();
                           webViewModel.setContent(content);
                           WebView webView = fragment.webviewHome;
                           if(webView == null) {
                               // If fa1.s returns, throw null raises a NullPointerException, which
                               // the catch below turns into a posted error.
                               fa1.s("webviewHome");
                               throw null;
                           }

                           webView.loadUrl("file://" + cacheFile.getAbsolutePath());
                       } else {
                           WebViewHost accountViewModel = fragment.getWebViewModel();
                           // A missing cache file posts a fixed user message with the detail File
                           // not found.
                           accountViewModel.postError(ApiFailureFactory.create("Tidak dapat memuat data atau cache tidak tersedia, silakan pastikan jaringan terhubung", "File not found"));
                       }
                   } catch (Exception e) {
                       WebViewHost accountViewModel = fragment.getWebViewModel();
                       // Any exception becomes a posted error, and String.valueOf writes a null
                       // message as the text null.
                       accountViewModel.postError(ApiFailureFactory.create(String.valueOf(e.getMessage()), "Error Exception"));
                   }

                   return Unit.INSTANCE;
               }
               default: {
                   EventWrapper event = (EventWrapper)value;
                   // A null event stores a null key with 0; otherwise its value must be a Number,
                   // which is narrowed with intValue.
                   fragment.cache.put(event != null ? (String)event.key : null, event != null ? ((Number)event.value).intValue() : 0);
                   return Unit.INSTANCE;
               }
           }
       }
}
