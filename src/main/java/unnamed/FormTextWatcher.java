package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

/**
 * Copies each sign-up field into the registration view model, in the slots the submit reads them
 * from: 0 the name (kept as "password", sent as the user name), 1 the phone number (kept as
 * "email"), 2 the e-mail (kept as "name"), 3 the referral code (kept as "phone").
 */
public final class FormTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;
    public final int caseIndex;

    public FormTextWatcher(SignUpFragment fragment, int caseIndex) {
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
        RegistrationViewModel viewModel = this.fragment.getSignUpViewModel();
        String text = String.valueOf(editable);
        switch (this.caseIndex) {
            case 0:
                viewModel.passwordMutable.setValue(text);
                break;
            case 1:
                viewModel.emailMutable.setValue(text);
                break;
            case 2:
                viewModel.nameMutable.setValue(text);
                break;
            default:
                viewModel.phoneMutable.setValue(text);
                break;
        }
    }
}
