package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.Detail;
import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.mainmenu.HomeFragment;
import id.lanmerio.whitelabel.view.sign.SignUpVerifyMethodFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Item callbacks by target. The home screen's menu (case 1, target HomeFragment): a tapped
 * product with its group opens the purchase screen, a voucher product after the sheet's choice of
 * single or range codes; the product rows report (group, product) through ActionDispatcher case 6.
 * The verification screen (target SignUpVerifyMethodFragment):
 * 0 whether the request can be sent enables the submit button; 1 a method picked from the list is
 * kept and the data form shown; 2 the loading state shows or hides the progress dialog; 3 a
 * verified code goes on, to the password step for a sign-up or to a new PIN (entered twice) for a
 * PIN reset; 4 the challenge question is shown. A list sheet's row (case 3, its view and
 * AccountQuestionFragment): the picked security question goes into the question field and the
 * sheet closes.
 */
public final class ItemClickHandler implements Binder2, Function2<Object, Object, Object> {
    public final int caseIndex;
    public final Object target;
    public Object view;

    public ItemClickHandler(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public ItemClickHandler(int caseIndex, Object view, Object target) {
        this.caseIndex = caseIndex;
        this.view = view;
        this.target = target;
    }

    public ItemClickHandler(SignUpVerifyMethodFragment fragment, int caseIndex) {
        this.target = fragment;
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object group, Object product) {
        HomeFragment fragment = (HomeFragment) this.target;
        String productId = ((HomeProduct) product).getProduct_id();
        // A voucher product ("INJ...") first asks how its codes are injected (UiUpdateAction case 8).
        if (productId != null && productId.startsWith("INJ") && fragment.bottomSheet != null) {
            fragment.bottomSheet.show(fragment.getChildFragmentManager(), "sheet_tranfer");
            fragment.bottomSheet.showPaymentOptions(new UiUpdateAction(fragment, group, product, 8));
            return Unit.INSTANCE;
        }
        fragment.openPurchase((HomeProductGroup) group, (HomeProduct) product, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.target instanceof AccountQuestionFragment) {
            AccountQuestionFragment fragment = (AccountQuestionFragment) this.target;
            Detail question = (Detail) value;
            AutoCompleteTextView field = ((View) this.view).findViewById(R.id.auto_complete_question);
            if (field != null) {
                field.setText(question.getValue());
            }
            fragment.getSheet().dismiss(true, true);
            return Unit.INSTANCE;
        }
        if (this.target instanceof SignUpVerifyMethodFragment) {
            return signUpVerify((SignUpVerifyMethodFragment) this.target, value);
        }
        // A home product alone carries no group; only the two-argument form opens a purchase.
        return Unit.INSTANCE;
    }

    private Object signUpVerify(SignUpVerifyMethodFragment fragment, Object value) {
        switch (this.caseIndex) {
            case 0:
                if (fragment.submitRequestOtp != null) {
                    fragment.submitRequestOtp.setEnabled(Boolean.TRUE.equals(value));
                }
                break;
            case 1:
                fragment.getViewModel().selectedMethod.setValue((VerifyMethod) value);
                fragment.getViewModel().statusSource.setValue("dataCompletion");
                break;
            case 2:
                if (fragment.progressDialog != null) {
                    if (Boolean.TRUE.equals(value)) {
                        if (!fragment.progressDialog.isAdded()) {
                            fragment.progressDialog.show(fragment.getChildFragmentManager(), "sheet_loading");
                        }
                    } else if (fragment.progressDialog.isAdded()) {
                        fragment.progressDialog.dismiss();
                    }
                }
                break;
            case 3: {
                if (!Boolean.TRUE.equals(value)) {
                    break;
                }
                ApplicationClient client = (ApplicationClient) fragment.getAccountRepository().getClient().getValue();
                if (client != null && Boolean.TRUE.equals(client.getResetState())) {
                    AccountVerifyViewModel pinState = new ViewModelProvider(fragment.requireActivity()).get(AccountVerifyViewModel.class);
                    pinState.step = "reset-confirm";
                    pinState.firstPin = null;
                    NavHostFragment.findNavController(fragment).navigate(R.id.toPinReset);
                } else {
                    Bundle arguments = new Bundle();
                    arguments.putString("phone", (String) fragment.getViewModel().getUsernameInput().getValue());
                    arguments.putString("email", (String) fragment.getViewModel().getPasswordInput().getValue());
                    // The token the verified code signed in with, under which the password is set.
                    arguments.putString("accessToken", fragment.getAccountRepository().accessToken);
                    NavHostFragment.findNavController(fragment).navigate(R.id.toSignUpPass, arguments);
                }
                fragment.getViewModel().getSuccessSource().setValue(null);
                break;
            }
            default:
                if (!TextUtils.isEmpty((String) value) && fragment.otpHintText != null) {
                    fragment.otpHintText.setText((String) value);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
