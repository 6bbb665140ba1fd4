package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.model.UserClient;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.PosServer;

/**
 * Job 3, sign-up verification: the screen's coroutine lists the ways to receive the code, then
 * requests the code for the form's phone number and e-mail with the name the sign-up screen kept;
 * a field the server refuses comes back as the field's errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SignUpVerifyTest {
    @BeforeClass
    public static void server() {
        PosServer.start();
    }

    private static String baseUrl() {
        Context c = RuntimeEnvironment.getApplication();
        return "https://" + c.getString(2132017518) + c.getString(2132017183) + "-api." + c.getString(2132017516) + "/";
    }

    private static void run(ChallengeViewModel2 viewModel, AccountRepository session, int step) throws Exception {
        RegisterOtpCoroutine coroutine = new RegisterOtpCoroutine(viewModel, session, null, step);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> coroutine.invoke(scope, continuation));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void methodsThenCodeRequestedAndAFieldErrorShown() throws Exception {
        ChallengeApi api = ApiClientFactory.create(baseUrl(), null, true, ChallengeApi.class);
        ChallengeViewModel2 viewModel = new ChallengeViewModel2(RuntimeEnvironment.getApplication(), api);
        AccountRepository session = new AccountRepository(RuntimeEnvironment.getApplication());
        UserClient user = new UserClient();
        user.setUsername("Toko Baru");
        session.setClient(new ApplicationClient(user, null));

        run(viewModel, session, 2);
        assertEquals(3, ((List<?>) viewModel.tokenInput.getValue()).size());

        viewModel.getUsernameSource().setValue("081399998888");
        viewModel.getPasswordSource().setValue("baru@contoh.id");
        run(viewModel, session, 0);
        assertEquals("verifyOtp", viewModel.statusSource.getValue());

        viewModel.getUsernameSource().setValue("12345");
        run(viewModel, session, 0);
        assertTrue(((JsonObject) viewModel.errorInput.getValue()).has("phone_number"));
    }
}
