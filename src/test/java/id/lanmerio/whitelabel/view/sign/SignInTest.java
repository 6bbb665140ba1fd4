package id.lanmerio.whitelabel.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.MainActivity;
import id.lanmerio.whitelabel.R;

/** Job 1: sign in from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignInTest {
    static Fragment shown(Activity main) {
        NavHostFragment host = (NavHostFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_034a);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void phoneAndPinSignIn() throws Exception {
        Activity main = AppRun.start();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignInFragment));
        ((EditText) main.findViewById(R.id.username_field)).setText(AppRun.PHONE);
        main.findViewById(R.id.material_button_046d).performClick();
        assertTrue(AppRun.waitFor(() -> shown(main) instanceof SignPinFragment));
        SignPinFragment pin = (SignPinFragment) shown(main);
        EditText[] digits = {pin.pinEditText1, pin.pinEditText2, pin.pinEditText3, pin.pinEditText4, pin.pinEditText5, pin.pinEditText6};
        for (int i = 0; i < 6; i++) {
            digits[i].setText(AppRun.PIN.substring(i, i + 1));
        }
        Activity home = AppRun.follow(main);
        assertTrue(home instanceof MainActivity);
        assertTrue(home.getIntent().getBooleanExtra("login", false));
        assertTrue(home.findViewById(R.id.bottom_nav).isShown());
        assertNotNull(home.getSharedPreferences("account", 0).getString("token", null));
    }
}
