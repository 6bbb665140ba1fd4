/*
 * Drives a sign-up verification screen: it lists verification methods from a view model, prefills
 * a phone field from the fragment arguments and wires a six-box code entry. The view model is
 * resolved lazily through producers built in the constructor and is reached only through
 * getViewModel. onCreate builds the loading dialog before any view exists. onViewCreated then
 * looks up views, registers LiveData observers against the view lifecycle, applies two
 * configuration switches read from stored JSON, and starts loading the methods in a coroutine.
 * Each view field must be assigned before the listener wiring that reads it, because the guards
 * throw on any field still null.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.Application;
import id.lanmerio.whitelabel.modelnetwork.ApplicationConfiguration;

import unnamed.AdapterBinder;
import unnamed.AccountRepository;
import unnamed.AccountVerifyViewModel;
import unnamed.LazyDelegate;
import unnamed.DataStoreCorruptionHandler;
import unnamed.FieldTextWatcher;
import unnamed.DelegatingTextWatcher;
import unnamed.Intrinsics;
import unnamed.MultiTypeAdapter;
import unnamed.LoadingDialog;
import unnamed.LiveDataSource;
import unnamed.ApiFailureFactory;
import unnamed.ActionDispatcher;
import unnamed.MultiActionClickListener;
import unnamed.ObserverHolder;
import unnamed.RegisterOtpCoroutine;
import unnamed.ChallengeViewModel2;
import unnamed.ChangeObserver;
import unnamed.KeyWatcher;
import unnamed.OtpTextWatcher;
import unnamed.ItemClickHandler;
import unnamed.ClickHandler;
import unnamed.TextChangeListener;
import unnamed.BaseFragment;
import unnamed.Reflection;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewModelScopes;
import unnamed.ViewModelStoreFactory;

/**
 * Holds its views in public fields that are only filled in onViewCreated, so reading them before
 * that point hits the uninitialized-property guards.
 */
public final class SignUpVerifyMethodFragment extends BaseFragment {

    /**
     * Created in onCreate, so it already exists when onViewCreated registers the observers.
     */
    public LoadingDialog progressDialog;
    /**
     * Parsed from shared preferences in onViewCreated, with a fallback that keeps it non-null
     * after that point.
     */
    public Application appInfo;
    public Group verifyGroup;
    public LinearLayoutCompat methodLayout;
    /**
     * The six boxes form a chain: each of the first five gets a text watcher that knows the next
     * box, and each of the last five gets a key listener that knows the previous box.
     */
    public EditText editTextNumber1;
    public EditText editTextNumber2;
    public EditText editTextNumber3;
    public EditText editTextNumber4;
    public EditText editTextNumber5;
    public EditText editTextNumber6;
    public CpInputEditText inputPrimary;
    public CpInputEditText inputSecondary;
    public CpInputEditText inputTertiary;
    public TextView titleText;
    public TextView subtitleText;
    public TextView otpHintText;
    public RecyclerView listVerifyMethod;
    public MaterialButton submitRequestOtp;
    public View weakuView;
    public MaterialButton btnWeakuOpenWa;
    public MaterialButton btnWeakuAlreadySent;
    /**
     * Lazily resolved view model; the constructor gives it the ChallengeViewModel2 class and its
     * store, extras and factory producers.
     */
    public final LazyDelegate viewModel;

    public SignUpVerifyMethodFragment() {
        Reflection.getOrCreateKotlinClass(AccountVerifyViewModel.class);
        DataStoreCorruptionHandler fragmentProducer = new DataStoreCorruptionHandler(7, this);
        DataStoreCorruptionHandler ownerProducer = new DataStoreCorruptionHandler(8, fragmentProducer);
        // NONE means the owner is computed without locking, which relies on first access happening
        // on one thread, as fragment lifecycle callbacks do on the main thread.
        Lazy owner = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChallengeViewModel2.class);
        ViewModelStoreFactory storeProducer = new ViewModelStoreFactory(owner, 8);
        ViewModelStoreFactory extrasProducer = new ViewModelStoreFactory(owner, 9);
        ViewModelProviderFactory factoryProducer = new ViewModelProviderFactory(6, this, owner);
        // The store, extras and factory producers all share the same lazy owner, so they resolve
        // against one owner instance once it is first computed.
        this.viewModel = new LazyDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Casts the delegate's value to ChallengeViewModel2, the class given to the delegate in the
     * constructor.
     */
    public final ChallengeViewModel2 getViewModel() {
        return (ChallengeViewModel2) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(final Bundle outState) {
        super.onCreate(outState);
        // requireContext is valid here because onCreate runs after the fragment is attached; setup
        // runs before the dialog is stored in the field.
        LoadingDialog progressDialog = new LoadingDialog(this.requireContext());
        progressDialog.setup();
        this.progressDialog = progressDialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131558557, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        String message11;

        // The list is looked up first because the adapter is attached to it right after the
        // arguments are read.
        View view2 = view.findViewById(2131362541);
        this.listVerifyMethod = (RecyclerView) view2;
        // The arguments are null when the fragment was created without a bundle.
        BaseBundle arguments = this.getArguments();
        // Empty by default, so the phone field is cleared to "" when there is no bundle or it
        // holds no "phone" string.
        message11 = "";
        if (arguments != null) {

            String string1 = arguments.getString("phone");
            if (string1 != null) {
                message11 = string1;
            }

        }
        // Snapshot of the current client; this reference is handed to the submit button's
        // listener, so a later replacement of the client value is not seen there.
        ApplicationClient value = (ApplicationClient) this.getAccountRepository().getClient().getValue();
        MultiTypeAdapter adapter = new MultiTypeAdapter(new ItemClickHandler(this, 1));
        RecyclerView querySelectorAll = this.listVerifyMethod;
        // Throws only when the lookup above found nothing, that is, when the id is missing from
        // the inflated layout.
        if (querySelectorAll == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listVerifyMethod");
            throw null;
        }
        querySelectorAll.setAdapter(adapter);
        LiveDataSource tokenInput = this.getViewModel().tokenInput;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        AdapterBinder adapterBinder1 = new AdapterBinder(2, adapter);
        // Observing with the view lifecycle owner removes each observer when the view is
        // destroyed, so a recreated view does not stack duplicate observers on the same LiveData.
        tokenInput.observe(viewLifecycleOwner, new ObserverHolder(adapterBinder1, 21));

        this.getViewModel().loadingInput.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ItemClickHandler(this, 2), 21));
        this.getViewModel().successInput.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ItemClickHandler(this, 3), 21));
        this.getViewModel().statusInput.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ActionDispatcher(28, this, view), 21));
        this.getViewModel().questionInput.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ItemClickHandler(this, 4), 21));
        // The error stream gets a ChangeObserver bound to the fragment directly, unlike the other
        // streams, which go through an ObserverHolder wrapper.
        this.getViewModel().errorInput.observe(this.getViewLifecycleOwner(), new ChangeObserver(8, this));
        this.getViewModel().canSubmit.observe(this.getViewLifecycleOwner(), new ObserverHolder(new ItemClickHandler(this, 0), 21));
        // These lookups must come before the configuration and button wiring below, which read the
        // fields they fill.
        View view3 = view.findViewById(2131362871);
        this.verifyGroup = (Group) view3;
        View view4 = view.findViewById(2131363040);
        this.titleText = (TextView) view4;
        View view5 = view.findViewById(2131362590);
        this.subtitleText = (TextView) view5;
        View view6 = view.findViewById(2131362996);
        this.otpHintText = (TextView) view6;
        View view7 = view.findViewById(2131362532);
        this.methodLayout = (LinearLayoutCompat) view7;
        View view8 = view.findViewById(2131362432);
        this.inputPrimary = (CpInputEditText) view8;
        View view9 = view.findViewById(2131362423);
        this.inputSecondary = (CpInputEditText) view9;
        View view10 = view.findViewById(2131362422);
        this.inputTertiary = (CpInputEditText) view10;
        View view11 = view.findViewById(2131362924);
        this.submitRequestOtp = (MaterialButton) view11;
        View view12 = view.findViewById(2131362408);
        this.weakuView = view12;
        View view13 = view.findViewById(2131362037);
        this.btnWeakuOpenWa = (MaterialButton) view13;
        View view14 = view.findViewById(2131362036);
        this.btnWeakuAlreadySent = (MaterialButton) view14;
        ((TextView) view.findViewById(2131362723)).addTextChangedListener(new TextChangeListener(this, 0));
        ((TextView) view.findViewById(2131362234)).addTextChangedListener(new TextChangeListener(this, 1));
        ((TextView) view.findViewById(2131361957)).addTextChangedListener(new TextChangeListener(this, 2));
        ((TextInputEditText) view.findViewById(2131362723)).setText(message11);
        // Read again here; this reference is passed to the last box's dispatcher, while the
        // earlier snapshot goes to the submit listener.
        ApplicationClient applicationClient = (ApplicationClient) this.getAccountRepository().getClient().getValue();
        View view16 = view.findViewById(2131362727);
        // All six boxes are looked up before any watcher is attached, because each watcher is
        // built with its neighbours.
        this.editTextNumber1 = (EditText) view16;
        View view17 = view.findViewById(2131362728);
        this.editTextNumber2 = (EditText) view17;
        View view18 = view.findViewById(2131362729);
        this.editTextNumber3 = (EditText) view18;
        View view19 = view.findViewById(2131362730);
        this.editTextNumber4 = (EditText) view19;
        View view20 = view.findViewById(2131362731);
        this.editTextNumber5 = (EditText) view20;
        View view21 = view.findViewById(2131362732);
        this.editTextNumber6 = (EditText) view21;
        EditText editText2 = this.editTextNumber1;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        EditText editText4 = this.editTextNumber2;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText editText5 = this.editTextNumber3;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText editText6 = this.editTextNumber4;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText editText7 = this.editTextNumber5;
        if (editText7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        // The first box's watcher receives every box, while boxes two to five each get a watcher
        // holding only themselves and the next box.
        editText2.addTextChangedListener(new OtpTextWatcher(editText2, editText4, editText5, editText6, editText7, this.editTextNumber6));
        EditText editText8 = this.editTextNumber2;
        if (editText8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText editText9 = this.editTextNumber3;
        if (editText9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        // Pairs box two with box three as current and next; the three calls below repeat this down
        // to the pair of boxes five and six.
        editText8.addTextChangedListener(new FieldTextWatcher(editText8, editText9));
        EditText editText10 = this.editTextNumber3;
        if (editText10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText editText11 = this.editTextNumber4;
        if (editText11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        editText10.addTextChangedListener(new FieldTextWatcher(editText10, editText11));
        EditText editText12 = this.editTextNumber4;
        if (editText12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText editText13 = this.editTextNumber5;
        if (editText13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        editText12.addTextChangedListener(new FieldTextWatcher(editText12, editText13));
        EditText editText14 = this.editTextNumber5;
        if (editText14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText editText15 = this.editTextNumber6;
        if (editText15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        editText14.addTextChangedListener(new FieldTextWatcher(editText14, editText15));
        EditText editText17 = this.editTextNumber6;
        if (editText17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        // The last box has no next box, so its watcher instead dispatches an action that carries
        // the client read just above.
        editText17.addTextChangedListener(new DelegatingTextWatcher(4, new ActionDispatcher(27, this, applicationClient)));
        EditText editText18 = this.editTextNumber2;
        if (editText18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        EditText editText19 = this.editTextNumber1;
        if (editText19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber1");
            throw null;
        }
        // Key listeners pair each box with the previous one, from box two back to box one; box one
        // gets no key listener because it has nothing before it.
        editText18.setOnKeyListener(new KeyWatcher(editText18, editText19));
        EditText editText20 = this.editTextNumber3;
        if (editText20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        EditText editText21 = this.editTextNumber2;
        if (editText21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber2");
            throw null;
        }
        editText20.setOnKeyListener(new KeyWatcher(editText20, editText21));
        EditText editText22 = this.editTextNumber4;
        if (editText22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        EditText editText23 = this.editTextNumber3;
        if (editText23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber3");
            throw null;
        }
        editText22.setOnKeyListener(new KeyWatcher(editText22, editText23));
        EditText editText24 = this.editTextNumber5;
        if (editText24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        EditText editText25 = this.editTextNumber4;
        if (editText25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber4");
            throw null;
        }
        editText24.setOnKeyListener(new KeyWatcher(editText24, editText25));
        EditText editText26 = this.editTextNumber6;
        if (editText26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber6");
            throw null;
        }
        EditText editText27 = this.editTextNumber5;
        if (editText27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextNumber5");
            throw null;
        }
        editText26.setOnKeyListener(new KeyWatcher(editText26, editText27));
        ((TextView) view.findViewById(2131362482)).setOnClickListener(new ClickHandler(this, 0));
        // Mode 0 is Context.MODE_PRIVATE; when the "assets" key is absent the default is an empty
        // string.
        String string = this.requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        // Gson returns null for empty input, so a missing stored value reaches the fallback below.
        appInfo = new Gson().fromJson(string, Application.class);
        if (appInfo == null) {
            // An empty JSON object gives an Application with default fields, so
            // getDataConfiguration may return null, which both loops below allow for.
            appInfo = new Gson().fromJson("{}", Application.class);
        }

        // Leave the screen when phone sign-in is configured but not active
        Iterable signInConfigs = appInfo.getDataConfiguration();
        // Stays null when the list is null or has no matching entry; only the first entry with the
        // id counts.
        ApplicationConfiguration signInConfig = null;
        if (signInConfigs != null) {
            for (Object element : signInConfigs) {
                if (Intrinsics.areEqual(((ApplicationConfiguration) element).getConfig_id(), "MOBILE_SIGNIN_PHONE")) {
                    signInConfig = (ApplicationConfiguration) element;
                    break;
                }
            }
        }
        // Leaves only when the entry exists and its status differs from "ACTIVE"; for example,
        // status "INACTIVE" leaves, while a missing entry lets the screen go on.
        if (signInConfig != null && !Intrinsics.areEqual(signInConfig.getStatus(), "ACTIVE")) {
            // 1 is Toast.LENGTH_LONG; the early return means the buttons below are not wired and
            // the method loading is not started.
            Toast.makeText(this.requireContext(), this.getString(2132017471), 1).show();
            ApiFailureFactory.findNavController(this).popBackStack();
            return;
        }
        // Always non-null at this point, since the fallback above replaced a null parse result.
        Application application = this.appInfo;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appInfo");
            throw null;
        }

        // Show the OTP challenge input only when that configuration is active
        Iterable challengeConfigs = application.getDataConfiguration();
        // Unlike the sign-in check above, a missing entry here counts as inactive and takes the
        // hiding branch.
        ApplicationConfiguration challengeConfig = null;
        if (challengeConfigs != null) {
            for (Object element : challengeConfigs) {
                if (Intrinsics.areEqual(((ApplicationConfiguration) element).getConfig_id(), "MOBILE_CHALENGE_OTP")) {
                    challengeConfig = (ApplicationConfiguration) element;
                    break;
                }
            }
        }
        // Example: an entry with status "ACTIVE" shows the two texts and the third input; any
        // other status, or no entry, hides them.
        if (challengeConfig != null && Intrinsics.areEqual(challengeConfig.getStatus(), "ACTIVE")) {
            ((TextView) view.findViewById(2131362997)).setVisibility(0);
            ((TextView) view.findViewById(2131362996)).setVisibility(0);
            ((CpInputEditText) view.findViewById(2131362422)).setVisibility(0);
            // Kept on the view model so its state matches whether the third input is shown.
            this.getViewModel().challengeOtpEnabled = Boolean.TRUE;
        } else {
            ((TextView) view.findViewById(2131362997)).setVisibility(8);
            ((TextView) view.findViewById(2131362996)).setVisibility(8);
            ((CpInputEditText) view.findViewById(2131362422)).setVisibility(8);
            // 8 is View.GONE, so the hidden views also give up their layout space, while 0 above
            // is View.VISIBLE.
            this.getViewModel().challengeOtpEnabled = Boolean.FALSE;
        }

        View submitButton = this.submitRequestOtp;
        if (submitButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submitRequestOtp");
            throw null;
        }
        // The submit listener gets the client snapshot taken before the adapter was created.
        submitButton.setOnClickListener(new MultiActionClickListener(19, this, value));
        View alreadySentButton = this.btnWeakuAlreadySent;
        if (alreadySentButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnWeakuAlreadySent");
            throw null;
        }
        // Wired only after the configuration checks, so a screen that leaves early never gets
        // these listeners.
        alreadySentButton.setOnClickListener(new ClickHandler(this, 1));
        View openWaButton = this.btnWeakuOpenWa;
        if (openWaButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnWeakuOpenWa");
            throw null;
        }
        openWaButton.setOnClickListener(new ClickHandler(this, 2));
        ChallengeViewModel2 vm = this.getViewModel();
        AccountRepository repository = this.getAccountRepository();
        // Set before the launch so observers see the loading state before the coroutine starts its
        // work.
        vm.loadingMethods.setValue(Boolean.TRUE);
        // viewModelScope ties the coroutine to the view model rather than the view, so it keeps
        // running across view recreation and is cancelled when the view model is cleared.
        Intrinsics.launch(ViewModelScopes.getViewModelScope(vm), null, new RegisterOtpCoroutine(vm, repository, null, 2), 3);
    }
}
