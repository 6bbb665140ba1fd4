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

    /** The ways an OTP can be sent, as the verification screen's loader reads them. */
    @GET("api/verify-method")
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

    /**
     * Password sign-in: {phone_number, password, answer, challenge_key, challenge_key_pow, nonce}
     * (the proof of work's key and nonce, the question's key and answer).
     */
    @POST("api/auth/login")
    ApiCall<JsonObject> login(@Body JsonObject body);

    /** The ways an OTP can be sent (SMS, WhatsApp, e-mail). */
    @GET("api/verify-method")
    ApiCall<JsonObject> getVerifyMethods();

    /** Own markup: {markup_prabayar, markup_pascabayar}. */
    @POST("api/markup")
    ApiCall<JsonObject> updateMarkup(@Body JsonObject body);

    /** {old_password, password, password_confirmation}. */
    @POST("api/password")
    ApiCall<JsonObject> changePassword(@Body JsonObject body);

    /** Sets the transaction PIN: {pin}. */
    @POST("api/pin")
    ApiCall<JsonObject> setPin(@Body JsonObject body);

    /** The premium upgrade, paid from the balance. */
    @POST("api/upgrade")
    ApiCall<JsonObject> upgrade();

    /** Ends the session of the bearer token (job 5, log out). */
    @POST("api/auth/logout")
    ApiCall<JsonObject> logout();

    /** Signs in with a Google ID token {gmail_token} (ActionCoroutine's Google login). */
    @POST("api/auth/login-gmail")
    ApiCall<JsonObject> loginGmail(@Body JsonObject body);

    /** Changes the own referral code: {affiliate_id}; 422 names errors.affiliate_id. */
    @POST("api/referral/update")
    ApiCall<JsonObject> updateReferral(@Body JsonObject body);
}
