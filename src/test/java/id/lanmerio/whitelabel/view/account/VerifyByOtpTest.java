package id.lanmerio.whitelabel.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import id.lanmerio.whitelabel.AppRun;
import id.lanmerio.whitelabel.R;

/** The account tab's "Verifikasi Nomor HP atau Email": an OTP by the chosen way, typed back, verifies it (no PIN reset). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VerifyByOtpTest {
    /** The member's verification page, the OTP asked by e-mail; the code the stand-in sent. */
    static String askByEmail(AccountActivity page, String phone) throws Exception {
        View[] email = new View[1];
        assertTrue(AppRun.waitFor(() -> (email[0] = AccountPagesTest.find(page.findViewById(R.id.rv_content), "Email ke m" + phone + "@example.com")) != null
                && email[0].isShown()));
        email[0].performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.view(page, "editTextNumber6") != null));
        return stubs.PosServer.start().otpSentTo("verify:" + AccountPagesTest.customer().get("id").getAsInt());
    }

    static final int[] BOXES = {R.id.editTextNumber1, R.id.editTextNumber2, R.id.editTextNumber3, R.id.editTextNumber4, R.id.editTextNumber5, R.id.editTextNumber6};

    @Test
    public void emailIsVerifiedWithTheOtpItWasSent() throws Exception {
        AppRun.member("081377770202", "112233", 0);
        AccountActivity page = AccountPagesTest.page("081377770202", "112233", "Verifikasi Nomor HP atau Email");
        String otp = askByEmail(page, "081377770202");
        AccountPagesTest.digits(page, otp, BOXES);
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Verifikasi berhasil.")));
        assertEquals(null, AppRun.view(page, "edt_6"));
    }

    /** A wrong code is refused with the server's message, and the code sent stays good. */
    @Test
    public void aWrongCodeIsRefused() throws Exception {
        AppRun.member("081377770203", "112233", 0);
        AccountActivity page = AccountPagesTest.page("081377770203", "112233", "Verifikasi Nomor HP atau Email");
        String otp = askByEmail(page, "081377770203");
        String wrong = (otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1);
        AccountPagesTest.digits(page, wrong, BOXES);
        assertTrue(AppRun.waitFor(() -> AccountPagesTest.shows("Kode OTP salah.")));
        assertEquals(otp, stubs.PosServer.start().otpSentTo("verify:" + AccountPagesTest.customer().get("id").getAsInt()));
    }
}
