/*
 * Shows the app name and version over a Lottie animation, then gets messaging ready when Firebase
 * is set up, and then starts a coroutine that fetches assets. onCreate reads the package info that
 * onCreateView turns into the label, so onCreate must run first. onViewCreated either requests
 * POST_NOTIFICATIONS through the launcher built in the constructor or calls initMessaging
 * directly. initMessaging is the step that launches the asset fetch.
 */
package id.lanmerio.whitelabel.view.aboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmerio.whitelabel.R;

import unnamed.CallbackDispatcher;
import unnamed.ErrorHandlerKt;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentRef;
import unnamed.KotlinSupport;
import unnamed.SplashFetchCoroutine;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SplashScreenFragment extends FragmentRef {
    public PackageInfo packageInfo;
    public final ActivityResultLauncher permissionLauncher;

    public SplashScreenFragment() {
        super();
        // Registered in the constructor because AndroidX accepts result launchers only when they
        // are registered before the fragment is created. The request's outcome goes to a
        // CallbackDispatcher that holds this fragment.
        this.permissionLauncher = (ActivityResultLauncher) this.registerForActivityResult(new RequestPermission(), new CallbackDispatcher(29, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        inflater.getClass();

        String label = getString(R.string.app_name);
        // A null packageInfo or a null versionName gives an empty version. With label "Shop" and
        // version "1.2", info is "Shop 1.2"; without a version it is "Shop ".
        String version = packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
        String info = label + " " + version;

        View v = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        if (v == null) {
            return null;
        }

        TextView textView = v.findViewById(R.id.text_info);
        textView.setText(info);

        LottieAnimationView anim = v.findViewById(R.id.sp_image);
        if (anim != null) {
            anim.playAnimation();
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        view.getContext().getApplicationContext();

        // True when at least one FirebaseApp is initialized for this context; messaging calls are
        // made only in that case.
        boolean status = !FirebaseApp.getApps(view.getContext()).isEmpty();
        // POST_NOTIFICATIONS is a runtime permission from API 33 on. Below that level, or when
        // Firebase is absent, initMessaging receives status directly, so the fetch still starts.
        if (status && Build.VERSION.SDK_INT >= 33) {
            Context context = this.getContext();
            if (context == null) {
                return;
            }
            // A nonzero result means the permission is not granted: the request is launched and
            // this method returns without calling initMessaging.
            if (ErrorHandlerKt.checkPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return;
            }

            this.initMessaging(true);
            return;
        }

        this.initMessaging(status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If the lookup throws, the stack trace is printed and packageInfo stays null, a case
            // onCreateView handles.
            this.packageInfo = requireActivity()
                    .getPackageManager()
                    .getPackageInfo(requireContext().getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initMessaging(boolean status) {
        if (status) {
            Context context = this.getActivity();
            // Firebase apps are checked again, this time against the activity. A fragment without
            // an activity skips the messaging calls but still starts the fetch below.
            if (context != null && context.getApplicationContext() != null && !FirebaseApp.getApps(context).isEmpty()) {
                // Enables Firebase Messaging auto-init and stores the flag in its preferences
                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                FirebaseMessaging.getInstance().getToken();
            }
        }

        // Launched in the scope that FragmentLifecycleScope builds from this fragment, whatever
        // the value of status.
        SplashFetchCoroutine coroutine = new SplashFetchCoroutine(this);
        KotlinSupport.launch(FragmentLifecycleScope.scope(this), null, (Function2<Object, Object, Object>) (scope, continuation) -> coroutine.waitThenFetchAssets((Continuation) continuation), 3);
    }
}
