package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import id.lanmerio.whitelabel.view.account.AccountPasswordFragment;

/**
 * The password watchers of AccountPasswordFragment: 0 the new password checks the rules and the
 * match again, 1 the repeated password checks the rules and the match again, 2 the new
 * password redraws the strength rows and meter.
 */
public final class PasswordWatcher implements TextWatcher {
    public final AccountPasswordFragment target;
    public final int caseIndex;

    public PasswordWatcher(AccountPasswordFragment target, int caseIndex) {
        this.target = target;
        this.caseIndex = caseIndex;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.caseIndex) {
            case 0:
                this.target.updateSubmitButton();
                return;
            case 1:
                this.target.updateStrength(String.valueOf(this.target.textPasswordBaru.getText()));
                return;
            default:
                this.target.updateStrength(String.valueOf(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
