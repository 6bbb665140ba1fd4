/*
 * Runs the password step of sign-in for the phone number passed as the "phone" argument.
 * onViewCreated stores that number as the challenge on the ChallengeViewModel and observes its
 * success, error message, question and message sources. It also binds the inputs, text watchers
 * and submit button, reveals the extra fields for every number but one, and finally launches a
 * task in the fragment's lifecycle scope. onCreate prepares the loading dialog before the view
 * exists. The view fields are assigned in onViewCreated and are null until then.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.Application;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;
import unnamed.AccountVerifyViewModel;
import unnamed.ActionClickListener;
import unnamed.ChallengeViewModel;
import unnamed.ChangeObserver;
import unnamed.DefaultFactoryProducer;
import unnamed.FragmentLifecycleScope;
import unnamed.FragmentOwnerProducer;
import unnamed.FragmentTaskCoroutine;
import unnamed.KotlinSupport;
import unnamed.LazyDelegate;
import unnamed.LazyFactory;
import kotlin.Lazy;
import unnamed.LiveDataSource;
import unnamed.LoadingDialog;
import unnamed.ObserverHolder;
import unnamed.OwnerStoreProducer;
import unnamed.PassObserver;
import unnamed.PassTextWatcher;
import unnamed.Reflections;
import unnamed.FragmentRef;

public final class SignInPassFragment extends FragmentRef {

    public final LazyDelegate passViewModel;

    public final ChallengeViewModel getPassViewModel() {
        return (ChallengeViewModel)this.passViewModel.getValue();
    }

    /**
     * Prepared in onCreate, before the view is built.
     */
    public LoadingDialog loginSession;

    /**
     * Put into password mode as soon as it is found in onViewCreated.
     */
    public CpInputEditText phoneInput;

    public MaterialButton submitRequestOtp;

    public TextView statusText;

    public CpInputEditText secondaryInput;

    /**
     * The view model's owner comes from two chained FragmentOwnerProducer instances: 4 wraps 3,
     * and 3 wraps this fragment. It is read through a lazy without locking, and the store, extras
     * and factory producers share that one owner.
     */
    public SignInPassFragment(){
        Reflections.classOf(AccountVerifyViewModel.class);
        FragmentOwnerProducer fragmentProducer = new FragmentOwnerProducer(3, this);
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(4, fragmentProducer);
        Lazy owner = LazyFactory.create(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass passClass = Reflections.classOf(ChallengeViewModel.class);
        OwnerStoreProducer storeProducer = new OwnerStoreProducer(owner, 2);
        OwnerStoreProducer extrasProducer = new OwnerStoreProducer(owner, 3);
        DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(3, this, owner);
        this.passViewModel = new LazyDelegate(passClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override @org.jetbrains.annotations.NotNull
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(2131558553, container, false);
    }

    @Override public void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle savedInstanceState) {
        String phone;
        // A missing argument bundle or "phone" key becomes "". So the challenge and the comparison
        // below never see null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            phone = arguments.getString("phone");
            if (phone == null) {
                phone = "";
            }
        } else {
            phone = "";
        }

        ApplicationClient ac = (ApplicationClient)this.getAccountRepository().getClient().getValue();
        // The phone number is set as the challenge before any observer is attached.
        this.getPassViewModel().getChallenge().setValue(phone);

        // Observers are tied to the view's lifecycle owner. PassObserver indexes 0, 1 and 2 go to
        // isSuccess, getErrorMessage and getQuestion, and getMessage gets a ChangeObserver.
        LiveDataSource source = this.getPassViewModel().isSuccess();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        PassObserver observer = new PassObserver(this, 0);
        source.observe(owner, new ObserverHolder(observer, 18));
        source = this.getPassViewModel().getErrorMessage();
        owner = this.getViewLifecycleOwner();
        observer = new PassObserver(this, 1);
        source.observe(owner, new ObserverHolder(observer, 18));
        source = this.getPassViewModel().getQuestion();
        owner = this.getViewLifecycleOwner();
        observer = new PassObserver(this, 2);
        source.observe(owner, new ObserverHolder(observer, 18));
        this.getPassViewModel().getMessage().observe(this.getViewLifecycleOwner(), new ChangeObserver(6, this));

        TextView title = (TextView)view.findViewById(2131363040);
        TextView passDesc = (TextView)view.findViewById(2131362590);
        this.statusText = (TextView)view.findViewById(2131362996);
        LinearLayoutCompat footer = (LinearLayoutCompat)view.findViewById(2131362532);
        this.phoneInput = (CpInputEditText)view.findViewById(2131362430);
        this.phoneInput.setPasswordMode();
        this.secondaryInput = (CpInputEditText)view.findViewById(2131362422);
        this.submitRequestOtp = (MaterialButton)view.findViewById(2131362924);
        ((TextView)view.findViewById(2131362709)).addTextChangedListener(new PassTextWatcher(this, 0));
        ((TextView)view.findViewById(2131361957)).addTextChangedListener(new PassTextWatcher(this, 1));

        String appString = requireActivity().getSharedPreferences("application", 0).getString("assets", "");
        Application application = new Gson().fromJson(appString, Application.class);

        // The extra fields stay hidden for this number only.
        if (!phone.equals("08900913")) {
            ((TextView)view.findViewById(2131362997)).setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(2131362996)).setVisibility(View.VISIBLE);
            ((CpInputEditText)view.findViewById(2131362422)).setVisibility(View.VISIBLE);
        }

        // enabledFlag is set to true before the submit button receives its ActionClickListener.
        this.getPassViewModel().enabledFlag = Boolean.TRUE;
        MaterialButton requestButton = this.submitRequestOtp;
        requestButton.setOnClickListener(new ActionClickListener(25, this));

        // The task starts last, after the status, input and button fields have all been assigned.
        KotlinSupport.launch(FragmentLifecycleScope.of(this), null, new FragmentTaskCoroutine(this, null, 5), 3);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, so loginSession is ready before onViewCreated runs.
        LoadingDialog session = new LoadingDialog(this.requireContext());
        session.prepare();
        this.loginSession = session;
    }
}
