package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import id.lanmerio.whitelabel.view.sign.SignInFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action kept for a confirm button and run when it is tapped. 7: an unregistered Google
 * account on the sign-in screen goes to sign-up, prefilled with the Google token, e-mail, name and
 * the phone number typed (arguments paramGmail, email, paramName, phone).
 */
public final class DeferredAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Unit invoke() {
        if (this.kind == 7) {
            SignInFragment fragment = (SignInFragment) this.target;
            Bundle data = (Bundle) this.argument;
            Bundle arguments = new Bundle();
            arguments.putString("paramGmail", data.getString("gmailToken"));
            arguments.putString("email", data.getString("gmailEmail"));
            arguments.putString("paramName", data.getString("gmailName"));
            arguments.putString("phone", data.getString("phoneNumber"));
            NavHostFragment.findNavController(fragment).navigate(R.id.toSignUp, arguments);
        }
        return Unit.INSTANCE;
    }
}
