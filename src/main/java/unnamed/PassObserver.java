package unnamed;

import android.text.TextUtils;
import android.view.View;

import id.lanmerio.whitelabel.component.CpInputEditText;
import id.lanmerio.whitelabel.view.sign.SignInPassFragment;

import kotlin.Unit;

/**
 * The password sign-in observers. 0 the request state: true shows the loading sheet, false
 * dismisses it. 1 an error for the password (e.g. a wrong password) is shown on the password
 * field. 2 the security question from the challenge is shown above the answer field.
 */
public final class PassObserver implements Binder2 {
    public final SignInPassFragment fragment;
    public final int caseIndex;

    public PassObserver(SignInPassFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        SignInPassFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                LoadingDialog sheet = fragment.loginSession;
                if (sheet == null) {
                    break;
                }
                if (Boolean.TRUE.equals(value)) {
                    if (!sheet.isShowing() && !fragment.requireActivity().isFinishing()) {
                        sheet.prepare();
                        sheet.show(fragment.requireActivity().getSupportFragmentManager(), "sheet_loading");
                    }
                } else if (sheet.isShowing()) {
                    sheet.dismiss();
                }
                break;
            }
            case 1: {
                CpInputEditText input = fragment.phoneInput;
                if (value != null && input != null) {
                    input.showValidation((String) value);
                }
                break;
            }
            default: {
                if (!TextUtils.isEmpty((String) value) && fragment.statusText != null) {
                    fragment.statusText.setText((String) value);
                    fragment.statusText.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
