/*
 * Sends each observed value by caseIndex to one of three screen effects. The fragment and
 * caseIndex are fixed at construction. Each call returns Unit, whatever the branch.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.sign.SignUpFragment;

import kotlin.Pair;
import kotlin.Unit;

/**
 * The sign-up screen's observers. 0 the request state: true shows the loading sheet, false
 * dismisses it. 1 the navigation event of a successful request: the verification screen opens with
 * the phone number and e-mail, and the event is cleared. 2 the form's validity enables the submit
 * button.
 */
public final class SignUpObserver implements Binder2 {
    public final SignUpFragment fragment;
    public final int caseIndex;

    public SignUpObserver(SignUpFragment fragment, int caseIndex) {
        this.fragment = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        SignUpFragment fragment = this.fragment;
        switch (this.caseIndex) {
            case 0: {
                LoadingDialog sheet = fragment.loadingSheet;
                // No sheet yet means the state change is dropped, not queued.
                if (sheet == null) {
                    break;
                }
                if (Boolean.TRUE.equals(value)) {
                    // The isShowing check keeps a repeated true from showing the sheet twice. The
                    // isFinishing check keeps it off an activity that is closing.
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
                // A value that is not a Pair, or a Pair with a null first element, is ignored. The
                // null posted below therefore does nothing when it comes back.
                if (value instanceof Pair && ((Pair) value).getFirst() != null) {
                    RegistrationViewModel viewModel = fragment.getSignUpViewModel();
                    Bundle arguments = new Bundle();
                    arguments.putString("phone", (String) viewModel.email.getValue());
                    arguments.putString("email", (String) viewModel.name.getValue());
                    // Clearing the event before navigating means a value redelivered on return to
                    // this screen does not open verification again.
                    viewModel.cityMutable.setValue(null);
                    NavHostFragment.findNavController(fragment).navigate(R.id.toSignUpVerify, arguments);
                }
                break;
            }
            default: {
                MaterialButton submit = fragment.submitButton;
                if (submit != null) {
                    // Anything but Boolean.TRUE, null included, leaves the button disabled.
                    submit.setEnabled(Boolean.TRUE.equals(value));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
