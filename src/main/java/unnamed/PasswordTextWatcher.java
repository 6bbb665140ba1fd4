package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpPassFragment;

/**
 * The sign-up password fields: 2 re-rates the password's strength as it is typed; 0 (password) and
 * 1 (repeat) check the two fields against each other and, when they match, store the user data
 * and enable the submit button.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final SignUpPassFragment fragment;
    public final int caseIndex;

    public PasswordTextWatcher(SignUpPassFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.caseIndex == 2) {
            this.fragment.updatePasswordStrength(String.valueOf(editable));
        } else {
            this.fragment.validateAndStore();
        }
    }
}
