/*
 * Shows the sign-in screen and uses the stored application configuration to decide which sign-in
 * options appear. onCreate prepares the loading dialog and parses the "assets" JSON from the
 * "application" shared preferences into appInfo. When the "MOBILE_SIGNIN_GOOGLE" entry is active
 * with a non-empty client id, onCreate also builds a Google ID credential request with a fresh
 * nonce. onViewCreated then subscribes to the Google sign-in view model's error, name, photoUrl,
 * busy and result sources, attaches listeners, and shows or hides the Google and phone controls
 * from the same configuration. appInfo must be set by onCreate before onViewCreated runs, since
 * onViewCreated dereferences it without a check.
 */
package id.lanmerio.whitelabel.view.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.lifecycle.LifecycleOwner;


import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;
import id.lanmerio.whitelabel.modelnetwork.ClientId;
import id.lanmerio.whitelabel.modelnetwork.ConfigValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.LazyDelegate;
import unnamed.LoadingDialog;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import unnamed.AccountVerifyViewModel;
import unnamed.DefaultFactoryProducer;
import unnamed.DelegatingTextWatcher;
import unnamed.FragmentOwnerProducer;
import unnamed.GoogleSignInViewModel;
import unnamed.KotlinSupport;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.ListUtils;
import unnamed.LiveDataSource;
import unnamed.ObserverHolder;
import unnamed.OwnerStoreProducer;
import unnamed.Reflections;
import unnamed.SignInClickListener;
import unnamed.FragmentRef;
import unnamed.SignInObserver;
import unnamed.SignInOwnerProducer;
import androidx.credentials.CredentialOption;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

public final class SignInFragment extends FragmentRef {
    /**
     * Loading dialog created and prepared in onCreate; null before then.
     */
    public LoadingDialog loginSession;
    /**
     * Account verification view model, resolved lazily. Its SignInOwnerProducer instances 0, 2 and
     * 1 are passed in the same argument order as signInViewModel's store, factory and extras
     * producers.
     */
    public final LazyDelegate phoneViewModel;
    public final LazyDelegate signInViewModel;
    /**
     * Credential request built in onCreate. It stays null when the Google entry is missing, not
     * "ACTIVE", or has no client id.
     */
    public GetCredentialRequest googleSignInClient;
    public LinearLayoutCompat googleSignInLayout;
    /**
     * Parsed application configuration. Both lifecycle methods search its data configuration for
     * sign-in entries.
     */
    public Application appInfo;
    /**
     * Created in onCreate only when a context is attached; null otherwise.
     */
    public CredentialManager tracker;

    public SignInFragment() {
        this.phoneViewModel = new LazyDelegate(Reflections.classOf(AccountVerifyViewModel.class), new SignInOwnerProducer(this, 0), new SignInOwnerProducer(this, 2), new SignInOwnerProducer(this, 1));
        // The sign-in view model is bound to an owner that is created lazily on first use.
        SignInOwnerProducer ownerSource = new SignInOwnerProducer(this, 3);
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(2, ownerSource);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must first be read from a single
        // thread. The store, extras and factory producers all share this one lazy owner.
        Lazy owner = LazyFactory.create(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass signInClass = Reflections.classOf(GoogleSignInViewModel.class);
        OwnerStoreProducer storeProducer = new OwnerStoreProducer(owner, 0);
        OwnerStoreProducer extrasProducer = new OwnerStoreProducer(owner, 1);
        DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(2, this, owner);
        this.signInViewModel = new LazyDelegate(signInClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Resolved through signInViewModel's lazy delegate; onViewCreated calls it once for each
     * source it observes.
     */
    public final GoogleSignInViewModel getSignInViewModel() {
        return (GoogleSignInViewModel)this.signInViewModel.getValue();
    }


    @Override @org.jetbrains.annotations.NotNull
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(2131558552, container, false);
    }

    @Override public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        // Kept so the Google option can be made visible later in this method. The same view also
        // gets click listener 2 below.
        this.googleSignInLayout = view.findViewById(2131362533);

        // Each source is observed with the view's lifecycle owner and its own SignInObserver
        // index, 0 to 4, in the order error, name, photoUrl, busy, result.
        LiveDataSource source = this.getSignInViewModel().error;
        LifecycleOwner owner = this.getViewLifecycleOwner();
        SignInObserver observer = new SignInObserver(this, 0);
        source.observe(owner, new ObserverHolder(observer, 17));

        source = this.getSignInViewModel().name;
        owner = this.getViewLifecycleOwner();
        observer = new SignInObserver(this, 1);
        source.observe(owner, new ObserverHolder(observer, 17));

        source = this.getSignInViewModel().photoUrl;
        owner = this.getViewLifecycleOwner();
        observer = new SignInObserver(this, 2);
        source.observe(owner, new ObserverHolder(observer, 17));

        source = this.getSignInViewModel().busy;
        owner = this.getViewLifecycleOwner();
        observer = new SignInObserver(this, 3);
        source.observe(owner, new ObserverHolder(observer, 17));

        source = this.getSignInViewModel().result;
        owner = this.getViewLifecycleOwner();
        observer = new SignInObserver(this, 4);
        source.observe(owner, new ObserverHolder(observer, 17));

        // Text changes in this field go to a DelegatingTextWatcher bound to this fragment. The
        // three clickable views below get SignInClickListener indexes 0, 1 and 2.
        TextView usernameField = view.findViewById(2131362723);
        usernameField.addTextChangedListener(new DelegatingTextWatcher(7, this));

        ((TextView)view.findViewById(2131362293)).setOnClickListener(new SignInClickListener(this, 0));
        ((MaterialButton)view.findViewById(2131362925)).setOnClickListener(new SignInClickListener(this, 1));
        ((LinearLayoutCompat)view.findViewById(2131362533)).setOnClickListener(new SignInClickListener(this, 2));

        // Takes the first configuration entry whose id is "MOBILE_SIGNIN_GOOGLE". Entries are cast
        // to ApplicationConfiguration, and a null list means there is no entry.
        Iterable configurations = appInfo.getDataConfiguration();
        ApplicationConfiguration googleConfig = null;
        if (configurations != null) {
            for (Object item : configurations) {
                if (KotlinSupport.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    googleConfig = (ApplicationConfiguration)item;
                    break;
                }
            }
        }

        // The Google option becomes visible only when the entry is "ACTIVE" and carries a
        // non-empty client id. Otherwise googleSignInLayout keeps the visibility it was inflated
        // with.
        if (googleConfig != null && KotlinSupport.areEqual(googleConfig.getStatus(), "ACTIVE")) {
            ConfigValue value = googleConfig.getValue();
            if (value != null) {
                ClientId clientId = value.getClient_id();
                String clientIdValue;
                if (clientId != null && (clientIdValue = clientId.getValue()) != null && clientIdValue.length() > 0) {
                    LinearLayoutCompat layout = this.googleSignInLayout;
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Same search for "MOBILE_SIGNIN_PHONE". A missing entry counts as enabled, because only
        // an entry that is present and not "ACTIVE" takes the hiding branch.
        configurations = appInfo.getDataConfiguration();
        ApplicationConfiguration config = null;
        if (configurations != null) {
            for (Object item : configurations) {
                if (KotlinSupport.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_PHONE")) {
                    config = (ApplicationConfiguration)item;
                    break;
                }
            }
        }

        // Phone sign-in is off here, so its input, text views and button are hidden.
        if (config != null && !KotlinSupport.areEqual(config.getStatus(), "ACTIVE")) {
            ((CpInputEditText)view.findViewById(2131362432)).setVisibility(View.GONE);
            ((TextView)view.findViewById(2131362293)).setVisibility(View.GONE);
            ((MaterialButton)view.findViewById(2131362925)).setVisibility(View.GONE);
            ((TextView)view.findViewById(2131362875)).setVisibility(View.GONE);
            ((TextView)view.findViewById(2131362874)).setVisibility(View.GONE);
            ((TextView)view.findViewById(2131362872)).setVisibility(View.GONE);
            // When Google sign-in is usable, the method returns here. The Google option is left as
            // the only path, and the hint below is skipped.
            if (googleConfig != null && KotlinSupport.areEqual(googleConfig.getStatus(), "ACTIVE")) {
                String clientIdValue = null;
                ConfigValue value = googleConfig.getValue();
                if (value != null) {
                    ClientId clientId = value.getClient_id();
                    if (clientId != null) {
                        clientIdValue = clientId.getValue();
                    }
                }

                if (clientIdValue != null && clientIdValue.length() != 0) {
                    return;
                }
            }

            ((LinearLayoutCompat)view.findViewById(2131362866)).setVisibility(View.GONE);
            // With neither phone nor Google sign-in available, layout 2131362866 is hidden and
            // this text view is given the string 2132017471 and shown.
            TextView hint = (TextView)view.findViewById(2131362874);
            hint.setText(this.getString(2132017471));
            hint.setVisibility(View.VISIBLE);
        } else {
            ((MaterialButton)view.findViewById(2131362925)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(2131362874)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(2131362872)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(2131362872)).setOnClickListener(new SignInClickListener(this, 3));
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created and prepared here, so loginSession exists before onViewCreated
        // runs.
        LoadingDialog session = new LoadingDialog(this.requireContext());
        session.prepare();
        this.loginSession = session;
        Context context = this.requireActivity();
        // A missing "assets" entry defaults to "". An empty result falls back to an empty
        // Application, because appInfo is dereferenced right after.
        String appString = context.getSharedPreferences("application", 0).getString("assets", "");
        this.appInfo = new Gson().fromJson(appString, Application.class);
        if (this.appInfo == null) {
            this.appInfo = new Gson().fromJson("{}", Application.class);
        }
        // getContext() is checked instead of calling requireContext(), so tracker stays null
        // rather than throwing when no context is attached.
        if (this.getContext() != null) {
            this.tracker = CredentialManager.create(this.getContext());
        }

        // Same Google entry search as in onViewCreated. The request is built only under the same
        // conditions that later show the Google option.
        Iterable configurations = appInfo.getDataConfiguration();
        ApplicationConfiguration googleConfig = null;
        if (configurations != null) {
            for (Object item : configurations) {
                if (KotlinSupport.areEqual(((ApplicationConfiguration)item).getConfig_id(), "MOBILE_SIGNIN_GOOGLE")) {
                    googleConfig = (ApplicationConfiguration)item;
                    break;
                }
            }
        }

        if (googleConfig != null && KotlinSupport.areEqual(googleConfig.getStatus(), "ACTIVE")) {
            ConfigValue value = googleConfig.getValue();
            if (value != null) {
                ClientId clientId = value.getClient_id();
                if (clientId != null) {
                    String clientIdValue = clientId.getValue();
                    if (clientIdValue != null && clientIdValue.length() > 0) {
                        // Read again through the same getters that were checked for null just
                        // above.
                        String serverClientId = googleConfig.getValue().getClient_id().getValue();
                        // The 16 random bytes become a 32-character lowercase hex nonce. Each byte
                        // is printed with %02x, and the formatter prints a negative byte as its
                        // unsigned value, so -1 gives "ff" and 10 gives "0a".
                        byte[] hash = new byte[16];
                        new SecureRandom().nextBytes(hash);
                        // The nonce is a hex string of random bytes, new for each request.
                        StringBuilder nonce = new StringBuilder();
                        for (int i = 0; i < hash.length; i++) {
                            nonce.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(hash[i])}, 1)));
                        }
                        // The request holds a single option: a Google ID option tied to the server
                        // client id and the nonce.
                        ArrayList<CredentialOption> options = new ArrayList<>();
                        options.add(new GetGoogleIdOption.Builder().setServerClientId(serverClientId).setNonce(nonce.toString()).build());
                        this.googleSignInClient = new GetCredentialRequest(ListUtils.toList(options));
                    }
                }
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
