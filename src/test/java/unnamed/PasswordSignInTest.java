/*
 * Drives ChallengeViewModel through a password sign-in against PosServer. requestChallenge fills
 * the view model's question, challenge key, proof-of-work key and nonce, and signIn copies them
 * into the login body. After a refusal, the refused body is passed to parseChallengeResponse,
 * which must replace the proof-of-work key before the next attempt can succeed. The suspend
 * methods are called from Java by passing runBlocking's continuation into them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import stubs.PosServer;

/**
 * Job 1, password sign-in: the challenge view model fetches the challenge, solves its proof of
 * work and keeps the keys the sign-in request sends; a refused password brings a new challenge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PasswordSignInTest {
    @BeforeClass
    public static void server() {
        PosServer.start();
    }

    private static String baseUrl() {
        Context c = RuntimeEnvironment.getApplication();
        return "https://" + c.getString(2132017518) + c.getString(2132017183) + "-api." + c.getString(2132017516) + "/";
    }

    /** The body the password screen sends, from what the view model holds. */
    private static Response<JsonObject> signIn(ChallengeViewModel viewModel, String password) {
        // The question is read as "a + b = ?": for "3 + 4 = ?", removing " = ?" leaves "3 + 4",
        // and splitting on " + " gives "3" and "4", so the answer sent is "7". Any other shape
        // fails the parse.
        String[] sum = viewModel.getQuestion().getValue().replace(" = ?", "").split(" \\+ ");
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", "081234567890");
        body.addProperty("password", password);
        body.addProperty("answer", String.valueOf(Integer.parseInt(sum[0]) + Integer.parseInt(sum[1])));
        // The key, proof-of-work key and nonce are sent exactly as the view model holds them after
        // solving the challenge.
        body.addProperty("challenge_key", viewModel.getChallengeKeyValue());
        body.addProperty("challenge_key_pow", viewModel.getChallengeKeyPow());
        body.addProperty("nonce", viewModel.getPowNonce());
        return viewModel.getApi().login(body).c();
    }

    @Test
    public void solvedChallengeSignsInAndARefusalBringsANewOne() throws Exception {
        ChallengeApi api = ApiClientFactory.create(baseUrl(), null, true, ChallengeApi.class);
        ChallengeViewModel viewModel = new ChallengeViewModel(RuntimeEnvironment.getApplication(), api);
        AccountRepository session = new AccountRepository(RuntimeEnvironment.getApplication());
        // The lambda supplies runBlocking's continuation as the suspend function's last argument,
        // so the call finishes before the next line.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.requestChallenge(session, continuation));
        // Fetching and solving the challenge alone does not set success to true.
        assertEquals(Boolean.FALSE, viewModel.isSuccess().getValue());

        Response<JsonObject> refused = signIn(viewModel, "salah123");
        JsonObject data = refused.body().getAsJsonObject("data");
        assertEquals("PASS_INVALID", data.get("err_code").getAsString());
        // The old key is saved before parsing so the test can show that the refusal's body carried
        // a new challenge.
        String oldKey = viewModel.getChallengeKeyPow();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> viewModel.parseChallengeResponse(refused.body(), continuation));
        assertNotEquals(oldKey, viewModel.getChallengeKeyPow());

        // The second attempt builds its body again from the refreshed question, keys and nonce.
        Response<JsonObject> signedIn = signIn(viewModel, "rahasia123");
        assertEquals(200, signedIn.code());
        assertNotNull(signedIn.body().getAsJsonObject("data").get("access_token"));
    }
}
