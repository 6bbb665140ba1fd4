/*
 * Checks a new password against five rules (at least 8 characters, an uppercase letter, a
 * lowercase letter, a digit and a listed special character), marks each rule, and shows a 0–100
 * meter with a label. The save button turns on only when all rules pass and the confirmation field
 * matches. onViewCreated must fill requirementViews before the first updateStrength call, because
 * updateStrength reads those five views by position. updateSubmitButton re-scores the current new
 * password. showServerErrors turns a JSON error response into inline messages under the old- and
 * new-password fields.
 */
package id.lanmerio.whitelabel.view.account;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.component.CpToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.text.Regex;
import org.json.JSONObject;

import unnamed.AccountRepository;
import unnamed.BaseFragment;
import unnamed.LoadingDialog;
import unnamed.MultiActionClickListener;
import unnamed.PasswordWatcher;
import unnamed.ResetFlowState;

/**
 * Change-password screen. A strength meter scores five rules live. The save button is enabled from
 * updateStrength alone.
 */
public final class AccountPasswordFragment extends BaseFragment {
    /**
     * Created in onCreate. showServerErrors still null-checks it before use.
     */
    public LoadingDialog loadingDialog;
    public AlertDialog accountService;
    public TextInputEditText textPasswordBaru;
    public TextInputEditText textUlangiPasswordBaru;
    public TextView txvPasswordLamaValidation;
    public TextView txvPasswordBaruValidation;
    /**
     * Holds the rule marks in the same order as the checks list in updateStrength: length, upper,
     * lower, digit, special. Each entry must be a TextView, since updateStrength casts entries by
     * index 0–4.
     */
    public final ArrayList<View> requirementViews;
    public final Regex uppercaseRule;
    public final Regex lowercaseRule;
    public final Regex digitRule;
    public final Regex specialCharRule;
    public final PasswordWatcher passwordWatcher;

    public AccountPasswordFragment() {
        Reflection.getOrCreateKotlinClass(ResetFlowState.class);
        requirementViews = new ArrayList<>();
        // containsMatchIn only needs one matching letter anywhere in the text, so "abc1" fails
        // this rule and "aBc1" passes it.
        uppercaseRule = new Regex(".*[A-Z].*");
        lowercaseRule = new Regex(".*[a-z].*");
        digitRule = new Regex(".*[0-9].*");
        // Only the characters listed in the class count toward the special rule, so a space or '~'
        // alone leaves hasSpecial false.
        specialCharRule = new Regex(".*[!@#$%^&*()_+=\\-\\[\\]{}|\\\\:;\u201d<>,.?/].*");
        // Kept in a field and attached to the new-password field in onViewCreated.
        passwordWatcher = new PasswordWatcher(this, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String mParam1 = arguments.getString("param1");
            String mParam2 = arguments.getString("param2");
        }

        loadingDialog = new LoadingDialog(O());
        loadingDialog.b0();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_account_set_password, container, false);
        CpToolbar toolbar = v.findViewById(R.id.toolbar);
        if(toolbar != null){
            toolbar.setActivity(N());
        }
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextInputEditText passwordLama = view.findViewById(R.id.edt_password);
        textPasswordBaru = view.findViewById(R.id.password);
        textUlangiPasswordBaru = view.findViewById(R.id.re_password);
        txvPasswordLamaValidation = view.findViewById(R.id.txv_password_lama_validation);
        txvPasswordBaruValidation = view.findViewById(R.id.txv_password_baru_validation);

        ((CpInputEditText) view.findViewById(R.id.layout_edt_password)).setPasswordMode();
        ((CpInputEditText) view.findViewById(R.id.layout_password)).setPasswordMode();
        ((CpInputEditText) view.findViewById(R.id.layout_re_password)).setPasswordMode();

        // Password strength indicator
        TextView strengthText = view.findViewById(R.id.txv_password_strength);
        ProgressBar strengthProgress = view.findViewById(R.id.progress_password_strength);
        // Clearing first keeps the list at five entries when the view is recreated. Without it the
        // list would grow to ten, and indexes 0–4 would still point at the old, detached views.
        requirementViews.clear();
        requirementViews.add(view.findViewById(R.id.req_length));
        requirementViews.add(view.findViewById(R.id.req_upper));
        requirementViews.add(view.findViewById(R.id.req_lower));
        requirementViews.add(view.findViewById(R.id.req_number));
        requirementViews.add(view.findViewById(R.id.req_special));
        textPasswordBaru.addTextChangedListener(passwordWatcher);
        // Paints the starting state once the list is filled: all five marks crossed and grey,
        // score 0, label "Lemah", and the button off because the password is empty.
        updateStrength("");

        // More listeners go on both the new and confirm fields, alongside the strength watcher
        // added above.
        textPasswordBaru.addTextChangedListener(new PasswordWatcher(this, 0));
        textUlangiPasswordBaru.addTextChangedListener(new PasswordWatcher(this, 1));

        Button btnSimpan = view.findViewById(R.id.btn_simpan);
        // The click handler receives the old-password field and this fragment.
        btnSimpan.setOnClickListener(new MultiActionClickListener(2, passwordLama, this));
    }

    /**
     * Re-reads the new-password field instead of taking a parameter, so any caller gets a score
     * and button state based on what is typed now.
     */
    public final void updateSubmitButton() {
        // updateStrength sets the button from the five rules and the match, so a failing check
        // disables it.
        updateStrength(String.valueOf(textPasswordBaru.getText()));
    }

    /**
     * Expects a body whose "errors" value is a JSON object; getString gives its JSON text, which
     * is then parsed again. Both labels are hidden first so messages from an earlier attempt don't
     * stay on screen. An empty errors object shows the raw response in the error dialog instead.
     * Keys other than "password" and "old_password" are ignored. A parse failure, such as a
     * missing "errors" key, is rethrown unchecked through sneakyThrow.
     */
    public final void showServerErrors(String responseString) {
        try{
            JSONObject jsonObject = new JSONObject(responseString);
            JSONObject errors = new JSONObject(jsonObject.getString("errors"));
            txvPasswordLamaValidation.setVisibility(View.GONE);
            txvPasswordBaruValidation.setVisibility(View.GONE);
            if (errors.length() < 1) {
                if (loadingDialog != null) {
                    loadingDialog.showError("Gagal", responseString, "error", null);
                }
            } else {
                if (loadingDialog != null) {
                    loadingDialog.V(false, false);
                }
                for (Iterator<String> iterator = errors.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    if (key.equals("password")) {
                        // Strips the JSON array brackets and quotes from the message. For example,
                        // the value ["Too short"] is shown as Too short.
                        txvPasswordBaruValidation.setText(errors.getString(key).replace("[\"", "").replace("\"]", ""));
                        txvPasswordBaruValidation.setVisibility(View.VISIBLE);
                    }
                    if (key.equals("old_password")) {
                        txvPasswordLamaValidation.setText(errors.getString(key).replace("[\"", "").replace("\"]", ""));
                        txvPasswordLamaValidation.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void updateStrength(String password) {
        // length() counts UTF-16 chars, so exactly 8 passes and 7 fails.
        boolean hasLength = password.length() >= 8;
        boolean hasUpper = uppercaseRule.containsMatchIn(password);
        boolean hasLower = lowercaseRule.containsMatchIn(password);
        boolean hasNumber = digitRule.containsMatchIn(password);
        boolean hasSpecial = specialCharRule.containsMatchIn(password);

        List<Boolean> checks = Arrays.asList(
                hasLength, hasUpper, hasLower, hasNumber, hasSpecial
        );

        int colorGreen = O().getColor(R.color.green_success);
        int colorGrey = O().getColor(R.color.grey_strength);

        int metCount = 0;
        for (int i = 0; i < checks.size(); i++) {
            boolean met = checks.get(i);
            // The cast requires every requirement view to be a TextView, and the list must hold at
            // least five entries, or get(i) throws.
            TextView tv = (TextView) requirementViews.get(i);
            int icon = met ? R.drawable.ic_checklist : R.drawable.ic_cross;
            tv.setTextColor(met ? colorGreen : colorGrey);
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
            if (met) {
                metCount++;
            }
        }
        // Each met rule adds 20, giving 0–100. For example, "abcdefg1" meets length, lower and
        // digit: 3 × 20 = 60.
        int score = metCount * 20;

        // getView() is null before the view exists. The label, meter and button updates are then skipped.
        View view = getView();
        ProgressBar progress = view == null ? null : view.findViewById(R.id.progress_password_strength);
        view = getView();
        TextView strengthText = view == null ? null : view.findViewById(R.id.txv_password_strength);

        String label;
        int color;
        // Maps the score to a label and color. 100 is "Sangat Kuat", 60 or 80 is "Kuat", 40 is
        // "Sedang", and 0 or 20 is "Lemah". So 60 from "abcdefg1" shows "Kuat".
        if (score == 100) { label = "Sangat Kuat"; color = R.color.green_success; }
        else if (score >= 60) { label = "Kuat"; color = R.color.green; }
        else if (score >= 40) { label = "Sedang"; color = R.color.yellow; }
        else { label = "Lemah"; color = R.color.red; }

        if (strengthText != null){
            strengthText.setText(label);
            strengthText.setTextColor(O().getColor(color));
        }

        if (progress != null) {
            progress.setProgress(score);
            // Tints the bar with the same color resource used for the label, so bar and text
            // always agree.
            progress.setProgressTintList(ContextCompat.getColorStateList(O(), color));
        }

        // The save button is enabled only when every rule is met and both fields match
        boolean allMet = true;
        for (Boolean met : checks) {
            if (!met) {
                allMet = false;
                break;
            }
        }
        view = getView();
        TextInputEditText confirmInput = view == null ? null : view.findViewById(R.id.re_password);
        Editable confirmText = confirmInput == null ? null : confirmInput.getText();
        // If the confirm field isn't found, String.valueOf(null) yields the text "null". That text
        // fails the uppercase and digit rules, so the button stays off.
        String confirmPwd = String.valueOf(confirmText);
        view = getView();
        MaterialButton btnSave = view == null ? null : view.findViewById(R.id.btn_simpan);
        if (btnSave != null) {
            // For example, "Abcdef1!" typed in both fields enables the button. If the confirmation
            // is "Abcdef1", the match fails and the button stays off even at score 100.
            btnSave.setEnabled(allMet && password.equals(confirmPwd) && password.length() > 0);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original Throwable leaves unwrapped.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)", which tells
        // the compiler the branch ends.
        throw (T) thrown;
    }

    /** The session this screen edits; its requests go through it. */
    public final AccountRepository getViewModel() {
        // Delegates straight to getAccountRepository() and holds no state of its own.
        return this.getAccountRepository();
    }
}
