package unnamed;

import android.widget.CompoundButton;

import id.lanmerio.whitelabel.view.sign.SignUpFragment;

/**
 * The sign-up check boxes: 0 the terms, 1 the privacy policy; each ticks its flag in the
 * registration view model, which the form's validity follows.
 */
public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpFragment fragment;
    public final int caseIndex;

    public TermsCheckListener(SignUpFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        RegistrationViewModel viewModel = this.fragment.getSignUpViewModel();
        if (this.caseIndex == 0) {
            viewModel.termsMutable.setValue(Boolean.valueOf(checked));
        } else {
            viewModel.privacyMutable.setValue(Boolean.valueOf(checked));
        }
    }
}
