/*
 * Handles several sign-in screen observations in one Binder2, choosing the branch by the index set
 * at construction. invoke casts its argument to what that branch expects and always returns Unit.
 * Index 0 toggles a loading bottom sheet, 1 navigates to PIN or password login, 2 shows an error
 * alert, 3 builds an OTP dialog from a Bundle, and any other index completes login. Branches 1 to
 * 3 reset the view-model field they reacted to with k(null), and their null checks make a later
 * null delivery a no-op.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import id.lanmerio.whitelabel.view.sign.SignInFragment;
import kotlin.Unit;

public final class SignInObserver implements Binder2 {
    public final int index;
    public final SignInFragment fragment;

    public SignInObserver(SignInFragment signInFragment, int index) {
        this.index = index;
        this.fragment = signInFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        SignInFragment signInFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The loading sheet is shown only when it exists, p() reports false and the host
                // activity is not finishing. If any of these checks fails on true, control reaches
                // the break and nothing is shown.
                if (bool.booleanValue()) {
                    BottomSheet bottomSheetState = signInFragment.loginSession;
                    if (!(bottomSheetState == null || bottomSheetState.p() || signInFragment.N().isFinishing())) {
                        BottomSheet bottomSheet = signInFragment.loginSession;
                        if (bottomSheet != null) {
                            bottomSheet.prepareLoading();
                        }
                        DialogFragment bottomSheet2 = signInFragment.loginSession;
                        if (bottomSheet2 != null) {
                            // The sheet is shown under the tag "sheet_loading" through the
                            // fragment manager of the activity returned by N().
                            bottomSheet2.show(signInFragment.N().getSupportFragmentManager(), "sheet_loading");
                        }
                        return unit;
                    }
                }
                // On false, the sheet is dismissed only when p() reports true, so an unshown sheet
                // is left alone.
                if (!bool.booleanValue()) {
                    BottomSheet bottomSheetState2 = signInFragment.loginSession;
                    if (bottomSheetState2 != null && bottomSheetState2.p()) {
                        DialogFragment bottomSheet22 = signInFragment.loginSession;
                        if (bottomSheet22 != null) {
                            bottomSheet22.dismiss();
                        }
                    }
                    return unit;
                }
                break;
            case 1:
                EventWrapper eventWrapper = (EventWrapper) obj;
                if (eventWrapper != null) {
                    String str = (String) eventWrapper.content;
                    if (str != null) {
                        // "signPin" opens the PIN login destination with no arguments, and
                        // "signPass" passes the token value as the "phone" argument. Any other
                        // string is ignored, and name is not cleared.
                        if (!str.equals("signPin")) {
                            if (str.equals("signPass")) {
                                Bundle bundle = new Bundle();
                                // The value from token.d() is cast to String, so a value of
                                // another type throws ClassCastException.
                                Object phone = signInFragment.getSignInViewModel().token.d();
                                bundle.putString("phone", (String) phone);
                                NavHostFragment.findNavController(signInFragment).navigate(R.id.toPassword, bundle, null);
                                signInFragment.getSignInViewModel().name.k(null);
                                break;
                            }
                        } else {
                            NavHostFragment.findNavController(signInFragment).navigate(R.id.toPinLogin, null, null);
                            signInFragment.getSignInViewModel().name.k(null);
                            break;
                        }
                    }
                }
                break;
            case 2:
                String str2 = (String) obj;
                // Shows the error alert, then clears the error so a null delivery does nothing.
                if (str2 != null) {
                    BottomSheet bottomSheet3 = signInFragment.loginSession;
                    if (bottomSheet3 != null) {
                        bottomSheet3.showAlert("Gagal", str2, "error", null);
                    }
                    signInFragment.getSignInViewModel().photoUrl.k(null);
                    break;
                }
                break;
            case 3:
                Bundle bundle2 = (Bundle) obj;
                if (bundle2 != null) {
                    BottomSheet bottomSheet4 = signInFragment.loginSession;
                    if (bottomSheet4 != null) {
                        bundle2.getString("gmailToken");
                        bundle2.getString("gmailEmail");
                        String string = bundle2.getString("message");
                        // This action holds the fragment and the whole bundle, and it is handed,
                        // together with the sheet, to the btnClick listener below.
                        DeferredAction confirmAction = new DeferredAction(7, signInFragment, bundle2);
                        Dialog markupDialog = bottomSheet4.dialog;
                        // The sheet's dialog content is replaced with the OTP layout each time a
                        // bundle arrives. Views missing from the layout are skipped by the null
                        // checks that follow.
                        markupDialog.setContentView(R.layout.dialog_otp);
                        markupDialog.setCancelable(true);
                        TextView textView = (TextView) markupDialog.findViewById(R.id.txtTitle);
                        View findViewById = markupDialog.findViewById(R.id.btnNormal);
                        View findViewById2 = markupDialog.findViewById(R.id.btnClick);
                        if (string != null && textView != null) {
                            textView.setText(string);
                        }
                        if (findViewById != null) {
                            findViewById.setOnClickListener(new MultiActionClickListener(11, findViewById, bottomSheet4));
                        }
                        if (findViewById2 != null) {
                            findViewById2.setOnClickListener(new MultiActionClickListener(12, bottomSheet4, confirmAction));
                        }
                    }
                    // busy is cleared even when no sheet exists, so the bundle is consumed either
                    // way.
                    signInFragment.getSignInViewModel().busy.k(null);
                    break;
                }
                break;
            default:
                Unit unit2 = (Unit) obj;
                if (unit2 != null) {
                    signInFragment.getSignInViewModel();
                    AccountRepository V = signInFragment.getAccountRepository();
                    // With no initialized FirebaseApp, the account is marked logged in at once.
                    // Otherwise a messaging token request starts, and a TokenCallback built with
                    // the repository receives its completion.
                    if (FirebaseApp.getApps(signInFragment.requireContext()).isEmpty()) {
                        V.setLoggedIn(true);
                        break;
                    } else {
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenCallback(V, 1));
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
