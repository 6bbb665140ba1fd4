/*
 * Runs the password step of sign-up, where the user types a password and then repeats it.
 * onViewCreated binds the views, fills ruleViews in a fixed order, and registers text watchers and
 * a click listener. It then scores an empty string so the rule list starts in its failed state.
 * updatePasswordStrength scores a candidate against five rules, styles one rule view per rule, and
 * sets a strength meter and label. It enables submit only when every rule passes and the repeat
 * field holds the same non-empty text. validateAndStore copies contact details from the stored
 * client into the registration view model and then enables submit.
 */
package id.lanmerio.whitelabel.view.sign;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountVerifyViewModel;
import unnamed.ActionClickListener;
import unnamed.ArrayUtils2;
import unnamed.BaseFragment;
import unnamed.DataStoreCorruptionHandler;
import kotlin.LazyKt;
import unnamed.ErrorHandlerKt;
import unnamed.EventWrapper;
import unnamed.FragmentLambda;
import unnamed.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import unnamed.LazyDelegate;
import unnamed.LazyProvider;
import kotlin.LazyThreadSafetyMode;
import unnamed.LoadingDialog;
import unnamed.PasswordTextWatcher;
import unnamed.RegexChecker;
import unnamed.RegistrationViewModel;
import unnamed.Reflection;
import unnamed.StringMatcher;
import unnamed.ViewModelOwnerProvider;

public final class SignUpPassFragment extends BaseFragment {

    /**
     * Filled from the fragment arguments in onCreate; each stays null when there are no arguments
     * or the key is missing, since Bundle.getString returns null for absent keys.
     */
    public String accessToken, phone, email;

    public LoadingDialog progressDialog;
    public CpInputEditText editTextPassword, editTextPasswordRepeat;
    public MaterialButton submitPassword;
    public TextInputEditText password, passwordRepeat;

    public final LazyDelegate sessionViewModel;
    public final LazyDelegate registrationViewModel;

    /**
     * Rule TextViews in the order length, capital, number, symbol, lowercase.
     * updatePasswordStrength reads this list by position, so it must hold these five entries
     * before that method runs.
     */
    public final ArrayList ruleViews;

    /**
     * Each pattern is wrapped in .* on both ends, so a match means the character class occurs
     * anywhere in the text, not that the whole text is of that class.
     */
    public final RegexChecker upperCaseRegex;

    public final RegexChecker lowerCaseRegex;

    public final RegexChecker digitRegex;

    public final RegexChecker specialCharRegex;

    /**
     * Held in a field so that the exact instance added to the password field is known; the other
     * watchers are created inline in onViewCreated.
     */
    public final PasswordTextWatcher passwordWatcher;

    public SignUpPassFragment() {
        FragmentLambda owner = new FragmentLambda(this, 0);
        KClass ownerClass = Reflection.getOrCreateKotlinClass(AccountVerifyViewModel.class);
        FragmentLambda storeProducer = new FragmentLambda(this, 1);
        FragmentLambda function01 = new FragmentLambda(this, 2);
        this.sessionViewModel = new LazyDelegate(ownerClass, owner, function01, storeProducer);
        FragmentLambda ownerProducer = new FragmentLambda(this, 3);
        DataStoreCorruptionHandler dataStoreCorruptionHandler = new DataStoreCorruptionHandler(6, ownerProducer);
        // LazyThreadSafetyMode.NONE skips synchronization, so the first read of this lazy must
        // happen on a single thread.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, dataStoreCorruptionHandler);
        KClass kClass = Reflection.getOrCreateKotlinClass(RegistrationViewModel.class);
        LazyProvider lazyProvider = new LazyProvider(lazyOwner, 6);
        LazyProvider lazyProvider2 = new LazyProvider(lazyOwner, 7);
        ViewModelOwnerProvider viewModelOwnerProvider = new ViewModelOwnerProvider(5, this, lazyOwner);
        // Both LazyProvider instances and the ViewModelOwnerProvider share the same lazyOwner, so
        // all three resolve through one owner object.
        this.registrationViewModel = new LazyDelegate(kClass, lazyProvider, viewModelOwnerProvider, lazyProvider2);
        ruleViews = new ArrayList();
        upperCaseRegex = new RegexChecker(".*[A-Z].*");
        lowerCaseRegex = new RegexChecker(".*[a-z].*");
        digitRegex = new RegexChecker(".*[0-9].*");
        // The symbol class includes U+201D, the right double quotation mark, rather than the ASCII
        // double quote. The hyphen, square brackets and backslash are escaped so they match
        // literally.
        specialCharRegex = new RegexChecker(".*[!@#$%^&*()_+=\\-\\[\\]{}|\\\\:;\u201d<>,.?/].*");
        passwordWatcher = new PasswordTextWatcher(this, 2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        LottieAnimationView imageViewLogo = (LottieAnimationView) view.findViewById(R.id.imageViewLogo);
        TextView textViewTitle = (TextView) view.findViewById(R.id.textViewTitle);
        TextView textPhoneView = (TextView) view.findViewById(R.id.textPhoneView);
        View editTextPassword2 = view.findViewById(R.id.editTextPassword);
        CpInputEditText cpInputEditText = (CpInputEditText) editTextPassword2;
        this.editTextPassword = cpInputEditText;
        // Each null guard passes the field name to
        // Intrinsics.throwUninitializedPropertyAccessException; the null assignment after it only
        // runs if that call returns.
        if (cpInputEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextPassword");
            cpInputEditText = null;
        }
        cpInputEditText.setPasswordMode();
        CpInputEditText cpInputEditText2 = view.findViewById(R.id.editTextPasswordRepeat);
        CpInputEditText cpInputEditText3 = (CpInputEditText) cpInputEditText2;
        this.editTextPasswordRepeat = cpInputEditText3;
        if (cpInputEditText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextPasswordRepeat");
            cpInputEditText3 = null;
        }
        cpInputEditText3.setPasswordMode();
        MaterialButton buttonSubmitPassword = view.findViewById(R.id.buttonSubmitPassword);
        this.submitPassword = (MaterialButton) buttonSubmitPassword;
        View tiPassword = view.findViewById(R.id.tiPassword);
        this.password = (TextInputEditText) tiPassword;

        TextView tvPasswordStrength = view.findViewById(R.id.tvPasswordStrength);
        TextView textView = (TextView) tvPasswordStrength;

        View pbPasswordStrength = view.findViewById(R.id.pbPasswordStrength);
        ProgressBar progressBar = (ProgressBar) pbPasswordStrength;


        // Cleared first because a recreated view would otherwise append five more entries, and the
        // scoring loop, which reads indices 0 to 4, would keep styling the old views.
        ruleViews.clear();
        View rule1 = view.findViewById(R.id.tvRuleCharacter);
        ruleViews.add(rule1);
        View rule2 = view.findViewById(R.id.tvRuleCapital);
        ruleViews.add(rule2);
        View rule3 = view.findViewById(R.id.tvRuleNumber);
        ruleViews.add(rule3);
        View rule4 = view.findViewById(R.id.tvRuleSymbol);
        ruleViews.add(rule4);
        View rule5 = view.findViewById(R.id.tvRuleLowercase);
        ruleViews.add(rule5);


        EditText editTextView2 = password;
        if (editTextView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            editTextView2 = null;
        }
        editTextView2.addTextChangedListener(passwordWatcher);
        // Scoring an empty string fails all five rules: every rule turns red, the meter goes to 0
        // with the lowest label, and submit is disabled. This call must come after ruleViews is
        // filled.
        updatePasswordStrength("");


        View tiPasswordRepeat = view.findViewById(R.id.tiPasswordRepeat);
        this.passwordRepeat = (TextInputEditText) tiPasswordRepeat;

        EditText editTextView4 = password;
        if (editTextView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            editTextView4 = null;
        }
        // The password field now carries two watchers, passwordWatcher and this one built with 0;
        // the repeat field below gets one built with 1.
        editTextView4.addTextChangedListener(new PasswordTextWatcher(this, 0));

        EditText editTextView5 = passwordRepeat;
        if (editTextView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
            editTextView5 = null;
        }
        editTextView5.addTextChangedListener(new PasswordTextWatcher(this, 1));

        MaterialButton materialButton = submitPassword;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("submitPassword");
            materialButton = null;
        }
        materialButton.setOnClickListener(new ActionClickListener(27, this));
    }

    /**
     * Enables submit only when both fields are non-blank and hold equal text. On any failed check
     * it returns without touching the button, so this method never disables it.
     */
    public final void validateAndStore() {
        EditText editTextView = password;
        if (editTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("password");
            editTextView = null;
        }
        Editable password = editTextView.getText();
        if (password != null && !StringMatcher.isBlank(password)) {
            EditText editTextView2 = passwordRepeat;
            if (editTextView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
                editTextView2 = null;
            }
            Editable confirmPassword = editTextView2.getText();
            if (confirmPassword != null && !StringMatcher.isBlank(confirmPassword)) {
                EditText editTextView3 = this.password;
                if (editTextView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("password");
                    editTextView3 = null;
                }
                // String.valueOf turns each Editable into a String, so equals compares the typed
                // characters rather than the Editable objects.
                String firstPasswordValue = String.valueOf(editTextView3.getText());
                EditText editTextView4 = passwordRepeat;
                if (editTextView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordRepeat");
                    editTextView4 = null;
                }
                String secondPasswordValue = String.valueOf(editTextView4.getText());
                if (firstPasswordValue.equals(secondPasswordValue)) {
                    // Reads the client's current value. If the value, its user info or the phone
                    // number is null, the write is skipped and the flow continues; otherwise the
                    // phone number goes into emailMutable.
                    ApplicationClient result = (ApplicationClient)getAccountRepository().getClient().getValue();
                    if(result != null){
                        UserClient userClient = result.getUserInfo();
                        if(userClient!=null){
                            String phoneNumber =  userClient.getPhoneNumber();
                            if(phoneNumber!=null){
                                ((RegistrationViewModel)this.registrationViewModel.getValue()).emailMutable.setValue(phoneNumber);
                            }
                        }
                    }

                    // The same null-checked read is repeated; here the email address is written
                    // into nameMutable.
                    ApplicationClient result2 = (ApplicationClient)getAccountRepository().getClient().getValue();
                    if(result2 != null){
                        UserClient userClient = result2.getUserInfo();
                        if(userClient!=null){
                            String emailAddress =  userClient.getEmail();
                            if(emailAddress!=null){
                                ((RegistrationViewModel)this.registrationViewModel.getValue()).nameMutable.setValue(emailAddress);
                            }
                        }
                    }

                    MaterialButton materialButton = submitPassword;
                    if (materialButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submitPassword");
                        materialButton = null;
                    }
                    materialButton.setEnabled(true);
                }
            }
        }
    }


    /**
     * Takes the password text to score. It styles the rule views, sets the meter and label, and
     * decides the submit state from scratch on every call.
     */
    public final void updatePasswordStrength(String strength) {
        // The fragment's view; null before it is created or after it is destroyed.
        View rootView = this.getView();
        // String.length counts UTF-16 code units, so the rule needs at least eight of them.
        boolean isLengthValid = strength.length() >= 8;
        boolean isUpperValid = upperCaseRegex.matches(strength);
        boolean isLowerValid = lowerCaseRegex.matches(strength);
        boolean isDigitValid = digitRegex.matches(strength);
        boolean isSpecialValid = specialCharRegex.matches(strength);

        // The order here is length, upper, digit, special, lower. Check i styles ruleViews.get(i),
        // so this order and the add order in onViewCreated must stay aligned.
        List validations = ArrayUtils2.asList(isLengthValid, isUpperValid, isDigitValid, isSpecialValid, isLowerValid);
        // Colors
        int colorGreen = getResources().getColor(R.color.cLowGreen);
        int colorRed = getResources().getColor(R.color.cLowRed);

        int passedCount = 0;
        // Rule i styles ruleViews.get(i): green with a check icon when it passes, red with an x
        // icon when it fails. Passing rules are counted for the meter.
        for (int i = 0; i < validations.size(); i++) {
            boolean isValid = (Boolean)validations.get(i);
            TextView tv = (TextView) ruleViews.get(i);
            int drawableRes = isValid ? R.drawable.ic_check_circle : R.drawable.ic_x_circle;
            tv.setTextColor(isValid ? colorGreen : colorRed);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
            if (isValid) passedCount++;
        }

        // Each satisfied rule adds 20 to the strength meter
        int progress = passedCount * 20;
        View view = rootView;
        // These views are looked up from rootView rather than the fields. When getView() is null
        // they stay null, and the meter, label and button updates are skipped.
        ProgressBar progressBar = view != null ? (ProgressBar) view.findViewById(R.id.pbPasswordStrength) : null;

        View view2 = rootView;
        TextView tvStrengthLabel = view2 != null ? (TextView) view2.findViewById(R.id.tvPasswordStrength) : null;
        // Example: "Abcdefg1" passes length, upper, digit and lower but not special, giving 4 × 20
        // = 80. That is below 100 and at least 60, so it gets "Kuat" with cPurple700. Three passes
        // give 60, also "Kuat"; two give 40, "Sedang"; zero or one give "Lemah".
        EventWrapper eventWrapper = progress == 100 ? new EventWrapper("Sangat Kuat", R.color.cLowGreen) :
                progress >= 60 ? new EventWrapper("Kuat", R.color.cPurple700) :
                        progress >= 40 ? new EventWrapper("Sedang", R.color.cLowYellow) : new EventWrapper("Lemah", R.color.cPurple500);

        String label = (String)eventWrapper.label;
        // colorRes holds a color resource id, which is resolved through getResources() both for
        // the label text and for the meter tint.
        int color = ((Number)eventWrapper.colorRes).intValue();
        if(tvStrengthLabel != null) {
            tvStrengthLabel.setText(label);
        }

        if(tvStrengthLabel != null) {
            tvStrengthLabel.setTextColor(getResources().getColor(color));
        }

        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setProgressTintList(ErrorHandlerKt.colorStateList(getResources(), color));
        }


        boolean isPasswordValid = true;
        Iterator iterator = validations.iterator();

        // Iteration stops at the first failing rule, which clears isPasswordValid and falls
        // through, or else ends when the iterator runs out. Either way the code below runs exactly
        // once and then returns.
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                boolean valid = ((Boolean)element).booleanValue();
                if (valid) {
                    continue;
                }

                isPasswordValid = false;
            }


            View view5 = rootView;
            Editable passwordRepeatValue = null;
            String stringValue;

            TextInputEditText tiPasswordRepeat = view5 != null ? (TextInputEditText) view5.findViewById(R.id.tiPasswordRepeat) : null;

            if(tiPasswordRepeat!=null){
                passwordRepeatValue = tiPasswordRepeat.getText();
            }

            // When there is no repeat view, String.valueOf receives null and yields the text
            // "null", which is then compared against the password.
            stringValue = String.valueOf(passwordRepeatValue);


            View view6 = rootView;

            boolean stringValueEquals = isPasswordValid &&
                    strength.equals(stringValue) && strength.length() > 0;


            // Submit is enabled only if all five rules pass, the text equals the repeat field and
            // it is non-empty. For example, "Abcdefg1!" typed into both fields enables it, while
            // any one-character difference disables it.
            MaterialButton btnSubmit = view6 != null ? (MaterialButton) view6.findViewById(R.id.buttonSubmitPassword) : null;
            if(btnSubmit!=null) {
                btnSubmit.setEnabled(stringValueEquals);
            }


            return;
        }


    }



    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle bundleObject = getArguments();
        if(bundleObject!=null){
            accessToken = bundleObject.getString("accessToken");
            phone = bundleObject.getString("phone");
            email = bundleObject.getString("email");
        }

        // The dialog is created and set up once in each onCreate, and the same instance is kept in
        // progressDialog.
        LoadingDialog loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.setup();
        progressDialog = loadingDialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters; the inflated view
        // is returned for the fragment machinery to attach.
        return inflater.inflate(R.layout.fragment_sign_up_pass, viewGroup, false);
    }
}
