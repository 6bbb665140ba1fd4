/*
 * Sends real requests from the app's API interfaces to PosServer and checks that its replies come
 * back in the form the app reads. Each test gets a token, either from a PIN sign-in or a fixed
 * unknown string, and makes one call through .c() or .await(), which return the Response directly.
 * It then asserts on the status code and on the JSON body or error body. The server starts once
 * before all tests, and every request is built against the same resource-derived host.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.ErrorResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import retrofit2.Response;
import stubs.PosServer;

/** The app's API interfaces, built as its coroutines build them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkTest {
    @BeforeClass
    public static void server() {
        // Every test sends requests, so nothing can run until the server is up.
        PosServer.start();
    }

    /** ApiConfig.buildBaseUrl: https + three string resources. */
    private static String baseUrl() {
        Context c = RuntimeEnvironment.getApplication();
        // The host is the first two resources joined, then "-api." and the third, ending in a
        // slash so the interface paths append cleanly.
        return "https://" + c.getString(2132017518) + c.getString(2132017183) + "-api." + c.getString(2132017516) + "/";
    }

    private static String signIn() {
        JsonObject pin = new JsonObject();
        pin.addProperty("phone_number", "081234567890");
        pin.addProperty("pin", "123456");
        // A non-2xx reply leaves body() null, so a failed sign-in throws here before any test
        // assertion runs.
        Response<JsonObject> signedIn = ApiProvider.provideApi(null, baseUrl(), null, 12).verifyPin(pin).c();
        return signedIn.body().getAsJsonObject("data").get("access_token").getAsString();
    }

    private static Response<JsonObject> checkTransfer(String token, String phone) {
        JsonObject body = new JsonObject();
        // The nominal goes out as the string "25000", and the first test reads it back as the
        // integer total 25000.
        body.addProperty("nominal", "25000");
        body.addProperty("phone", phone);
        return ApiClientFactory.create(baseUrl(), token, true, TransactionApi.class).checkTransfer(body).await();
    }

    @Test
    public void transferCheckCarriesTheTokenAndTheBody() {
        // The phone number alone picks the outcome: this one is accepted, while 089999999999 in
        // the next test is refused.
        Response<JsonObject> checked = checkTransfer(signIn(), "085711112222");

        assertEquals(200, checked.code());
        JsonObject data = checked.body().getAsJsonObject("data");
        assertEquals("Warung Bu Rina", data.get("name").getAsString());
        assertEquals(25000, data.get("total").getAsInt());
    }

    @Test
    public void fieldErrorReachesTheErrorModel() throws Exception {
        Response<JsonObject> checked = checkTransfer(signIn(), "089999999999");

        assertEquals(422, checked.code());
        // string() consumes the error body, so it can be read only once per response.
        ErrorResponse error = new Gson().fromJson(checked.errorBody().string(), ErrorResponse.class);
        assertNotNull(error.getMessage());
        assertTrue(error.getErrors().getAsJsonArray("phone").size() > 0);
    }

    @Test
    public void unknownTokenReachesTheSignOutCheck() throws Exception {
        // "expired" was never issued by signIn, so the server answers 401 without a sign-in first.
        Response<JsonObject> profile = ApiClientFactory.create(baseUrl(), "expired", true, ChallengeApi.class).getProfile().c();

        assertEquals(401, profile.code());
        String message = new Gson().fromJson(profile.errorBody().string(), ErrorResponse.class).getMessage();
        assertEquals("Unauthenticated.", ErrorFactory.parse(message, "").getString("title"));
    }
}
