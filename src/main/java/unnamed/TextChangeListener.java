/*
 * After each edit, copies the field's text into one of three view model sources, picked by
 * caseIndex; the two earlier TextWatcher callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;

/**
 * The verification screen's fields, each copied into the view model, whose submit button follows
 * them: 0 the phone number, 1 the e-mail, 2 the answer to the challenge.
 */
public final class TextChangeListener implements TextWatcher {
    public final SignUpVerifyMethodFragment fragment;
    public final int caseIndex;

    public TextChangeListener(SignUpVerifyMethodFragment fragment, int caseIndex) {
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
        ChallengeViewModel2 viewModel = this.fragment.getViewModel();
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String text = String.valueOf(editable);
        // Case 0 writes the username source, 1 the password source, and any other index the
        // captcha source.
        switch (this.caseIndex) {
            case 0:
                viewModel.getUsernameSource().setValue(text);
                break;
            case 1:
                viewModel.getPasswordSource().setValue(text);
                break;
            default:
                viewModel.getCaptchaSource().setValue(text);
                break;
        }
    }
}
