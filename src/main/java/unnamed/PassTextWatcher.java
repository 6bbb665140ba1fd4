package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;

/**
 * The password sign-in fields: 0 the password, which goes to the view model as the key the
 * submit button waits for; 1 the answer to the security question, kept for the sign-in request.
 * Typing clears the field's error.
 */
public final class PassTextWatcher implements TextWatcher {
    public final SignInPassFragment fragment;
    public final int caseIndex;

    public PassTextWatcher(SignInPassFragment fragment, int caseIndex) {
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
        CpInputEditText input;
        if (this.caseIndex == 0) {
            this.fragment.getPassViewModel().getKey().setValue(String.valueOf(editable));
            input = this.fragment.phoneInput;
        } else {
            this.fragment.getPassViewModel().getAnswer().setValue(String.valueOf(editable));
            input = this.fragment.secondaryInput;
        }
        if (input != null) {
            input.clearValidation();
        }
    }
}
