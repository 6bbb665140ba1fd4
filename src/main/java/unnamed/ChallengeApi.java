package unnamed;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Account, sign-in and reseller calls. Paths follow the error tags the callers log, with the
 * api/ prefix the other interfaces use.
 */
public interface ChallengeApi {
    @GET("api/auth/chalenge")
    ApiResult<JsonObject> getChallenge();

    /** {phone_number, pin} signs in; {pin_trx} with a token checks the transaction PIN. */
    @POST("api/auth/login/verify")
    ApiCall<JsonObject> verifyPin(@Body JsonObject body);

    @POST("api/auth/register/request-otp")
    ApiCall<JsonObject> register(@Body JsonObject body);

    @POST("api/auth/register/verify-otp")
    ApiCall<JsonObject> verifyOtp(@Body JsonObject body);

    /** Saves a PIN reset: {otp, pin}. */
    @POST("api/auth/reset-pin")
    ApiCall<JsonObject> submitRequest(@Body JsonObject body);

    @POST("api/auth/login/request")
    ApiCall<JsonObject> sendVerification(@Body JsonObject body);

    @POST("api/auth/delete")
    ApiCall<JsonObject> deleteAccount(@Body JsonObject body);

    @POST("api/customer/gmail_sync")
    ApiCall<JsonObject> loginGoogle(@Body JsonObject body);

    @GET("api/customer")
    ApiCall<JsonObject> getProfile();

    @GET("api/customer")
    ApiCall<JsonObject> fetchAccount();

    @GET("api/customer/balance")
    ApiCall<JsonObject> getBalance();

    @GET("api/v2/asset")
    ApiCall<JsonObject> fetchApplication();

    @GET("api/upgrade")
    ApiCall<JsonObject> getUpgradeStatus();

    @POST("api/update-data-outlet")
    ApiCall<JsonObject> updateOutlet(@Body JsonObject body);

    @POST("api/update-data-outlet")
    ApiCall<JsonObject> updateOutletWithImage(@Body MultipartBody body);

    @POST("api/question")
    ApiCall<JsonObject> updateQuestion(@Body JsonObject body);

    @POST("api/verification/data-diri")
    ApiCall<JsonObject> verifyRequest(@Body MultipartBody body);

    /** Adds a downline: {name, phone, email, markups}. */
    @POST("api/referral/downline")
    ApiCall<JsonObject> getDownlines(@Body JsonObject body);

    @PUT("api/referral/markup")
    ApiCall<JsonObject> updateMarkupReferral(@Body JsonObject body);

    @POST("api/referral/withdrawal")
    ApiCall<JsonObject> withdrawDownline(@Body JsonObject body);

    /** Ends the session of the bearer token (job 5, log out). */
    @POST("api/auth/logout")
    ApiCall<JsonObject> logout();
}
