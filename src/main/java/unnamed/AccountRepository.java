package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.model.ApplicationClient;
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The session shared by a screen's fragments: the API base URL, the signed-in token and customer
 * JSON, the client being edited, whether the user is logged in (loginResult) and whether a request
 * is loading. The tokens of a sign-in are kept in prefs "account".
 */
public final class AccountRepository extends AndroidViewModel {
    public String baseUrl;
    public String token;
    public String pendingAction;
    public String referrerId;
    public String userInfoString;
    public String accountJson;
    public String accountData;
    public String accessToken;
    public String sessionId;
    public String customer;
    public Integer currentPage;
    public Integer lastPage;
    public final LiveEvent<Boolean> loginResult = new LiveEvent<>();
    /** Starts as an empty client, which the sign-in and sign-up screens fill in. */
    public final LiveEvent<ApplicationClient> client = new LiveEvent<>(new ApplicationClient(new id.lanmerio.whitelabel.model.UserClient(), null));
    public final LiveEvent<Object> navigateEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> loadingStatus = new LiveEvent<>();
    /** The last failure reported (a JSONObject: title, message), which the error page shows. */
    public final LiveEvent<Object> statusSource = new LiveEvent<>();

    public AccountRepository(Application application) {
        super(application);
        // Each screen's session starts with the API base and the stored token.
        this.baseUrl = ApiConfig.buildBaseUrl(application);
        this.token = application.getSharedPreferences("account", 0).getString("token", null);
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.loginResult.setValue(loggedIn);
    }

    public final void setLoading(boolean loading) {
        this.loadingStatus.setValue(loading);
    }

    /** The Authorization header value of the signed-in token. */
    public final String authorization() {
        return "Bearer " + this.token;
    }

    public final LiveEvent<ApplicationClient> getClient() {
        return this.client;
    }

    public final void setClient(ApplicationClient client) {
        this.client.setValue(client);
    }

    /** Forgets the client being edited. */
    public final void clear() {
        this.client.setValue(null);
    }

    /** Keeps the tokens and customer of a sign-in, in memory and in prefs "account". */
    public final void save() {
        this.token = this.accessToken;
        this.userInfoString = this.customer;
        this.account().edit().putString("token", this.token).putString("session", this.sessionId)
                .putString("userInfoString", this.userInfoString).apply();
    }

    /** Loads the stored token when none is set, and takes the customer JSON as the account's. */
    public final void load() {
        if (this.token == null) {
            this.token = this.account().getString("token", null);
        }
        this.accountJson = this.userInfoString;
        // The customer becomes the client whose saldo the home screen shows.
        id.lanmerio.whitelabel.modelnetwork.Account account = new com.google.gson.Gson().fromJson(this.userInfoString, id.lanmerio.whitelabel.modelnetwork.Account.class);
        if (account != null) {
            id.lanmerio.whitelabel.model.UserClient user = new id.lanmerio.whitelabel.model.UserClient();
            user.setUsername(account.getName());
            user.setPhoneNumber(account.getPhone());
            user.setEmail(account.getEmail());
            user.setSaldo(account.getBalance());
            user.setMarkup_prabayar(account.getMarkup_prabayar());
            user.setMarkup_pascabayar(account.getMarkup_pascabayar());
            // The role ("Member" or "Premium") and the verification status, which gate the home's links.
            user.setPremium(account.getRole());
            user.setVerify(account.getAccount_verified_status());
            this.client.setValue(new ApplicationClient(user, null));
        }
    }

    /**
     * A failed call's error ({"title", "message"}) is logged and becomes the error page's status,
     * and goes on navigateEvent, on which a screen (DepositActivity) opens its error page;
     * "Unauthenticated." (an expired token) logs the user out.
     */
    public final void reportError(Object error) {
        Log.w("AccountRepository", String.valueOf(error));
        if (error instanceof JSONObject) {
            this.statusSource.postValue(error);
            this.navigateEvent.postValue(error);
        }
        if (error instanceof JSONObject && "Unauthenticated.".equals(((JSONObject) error).optString("title"))) {
            this.loginResult.postValue(false);
        }
    }

    /**
     * Checks the stored token once the start requests are done: its profile (get:/customer)
     * becomes the customer JSON and the user is logged in; without a token, or when the server
     * refuses it, the user is logged out.
     */
    public final void openCareCenter(android.app.Activity activity) {
        if (this.token == null || this.baseUrl == null) {
            this.setLoggedIn(false);
            return;
        }
        ChallengeApi api = ApiClientFactory.create(this.baseUrl, this.token, true, ChallengeApi.class);
        api.getProfile().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                boolean ok = body != null && body.has("status") && body.get("status").getAsBoolean() && body.has("data");
                if (ok) {
                    userInfoString = body.get("data").toString();
                }
                loginResult.postValue(ok);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                reportError(ErrorFactory.create("get:/customer", t));
                loginResult.postValue(false);
            }
        });
    }

    /** A page (null: the first) of the prepaid purchase history. */
    public final ApiResult<JsonObject> fetchPrabayarHistory(String authorization, Integer page) {
        return new ApiResult<>(this.transactions().getTransactionDetail("prabayar", page, null).execute());
    }

    /** A page (null: the first) of the postpaid purchase history. */
    public final ApiResult<JsonObject> fetchPascabayarHistory(String authorization, Integer page) {
        return new ApiResult<>(this.transactions().getTransactionDetail("pascabayar", page, null).execute());
    }

    /** A page (null: the first) of the deposit history, filtered by keywords. */
    public final ApiResult<JsonObject> fetchDepositHistory(String authorization, Integer page, String filter) {
        return new ApiResult<>(this.transactions().getDepositHistory(page == null ? 1 : page, filter).execute());
    }

    /** The home banners (api/banner). */
    public final Response<JsonObject> banner(String authorization) {
        return this.catalogue().getBanners().execute();
    }

    /** The prepaid categories (api/prabayar/category). */
    public final Response<JsonObject> prabayarCategory(String authorization) {
        return this.catalogue().getPrabayarCategories().execute();
    }

    /** The postpaid categories (api/pascabayar/category). */
    public final Response<JsonObject> pascabayarCategory(String authorization) {
        return this.catalogue().getPascabayarCategories().execute();
    }

    /** The operators matching body's prefix and category_id (api/prabayar/operator). */
    public final Response<JsonObject> operators(String authorization, JsonObject body) {
        return this.catalogue().getPrabayarOperators(body).execute();
    }

    public final void showError(Object error) {
        this.reportError(error);
    }

    private ApiService catalogue() {
        return ApiClientFactory.create(this.baseUrl, this.token, true, ApiService.class);
    }

    private TransactionApi transactions() {
        return ApiClientFactory.create(this.baseUrl, this.token, true, TransactionApi.class);
    }

    private SharedPreferences account() {
        return this.getApplication().getSharedPreferences("account", 0);
    }

    /** The signed-in client, as the account screens read it. */
    public final LiveEvent<ApplicationClient> getViewModelState() {
        return this.client;
    }

    /** The favourite contacts (api/cf/contacts) whose name or number holds keywords (all for null). */
    public final ApiResult<JsonObject> fetchContacts(String authorization, String keywords) {
        return new ApiResult<>(this.catalogue().getContacts(keywords).execute());
    }

    /** Saves a favourite contact (api/cf/contacts): id (0 for a new one), name and number. */
    public final ApiResult<JsonObject> postContact(String authorization, int id, String name, String phone) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("name", name);
        body.addProperty("phone", phone);
        return new ApiResult<>(this.catalogue().postContact(body).execute());
    }

    /** The signed-in client (the session the account screens edit). */
    public final LiveEvent<ApplicationClient> getSession() {
        return this.client;
    }

    /** Keeps an edited client as the session's. */
    public final void saveClient(ApplicationClient client) {
        this.setClient(client);
    }

    /** Saves the own markup (api/markup): body holds markup_prabayar and markup_pascabayar. */
    public final Response<JsonObject> mkp(String authorization, JsonObject body) {
        return this.accountApi().updateMarkup(body).execute();
    }

    /** Changes the password (api/password). */
    public final Response<JsonObject> changePassword(String authorization, String currentPassword, String password, String confirmation) {
        JsonObject body = new JsonObject();
        body.addProperty("old_password", currentPassword);
        body.addProperty("password", password);
        body.addProperty("password_confirmation", confirmation);
        return this.accountApi().changePassword(body).execute();
    }

    /** Saves the security question (api/question): body holds pin, security_question and security_answer. */
    public final Response<JsonObject> question(String authorization, JsonObject body) {
        return this.accountApi().updateQuestion(body).execute();
    }

    private ChallengeApi accountApi() {
        return ApiClientFactory.create(this.baseUrl, this.token, true, ChallengeApi.class);
    }

    /** Asks for a verification code by the chosen method (api/auth/login/request {sender_id}). */
    public final Response<JsonObject> requestVerification(VerifyMethod method) {
        JsonObject body = new JsonObject();
        body.addProperty("sender_id", method.getId());
        return this.accountApi().sendVerification(body).execute();
    }

    /** Keeps userInfoString, as it is now, in prefs "account". */
    public final void saveUserInfo() {
        this.account().edit().putString("userInfoString", this.userInfoString).apply();
    }

    /** Reloads the signed-in customer (get:/customer) into userInfoString and prefs "account". */
    public final void refresh() {
        ApiClientFactory.create(this.baseUrl, this.token, true, ChallengeApi.class).getProfile().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null && body.has("data") && body.get("data").isJsonObject()) {
                    userInfoString = body.get("data").toString();
                    saveUserInfo();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                reportError(ErrorFactory.create("get:/customer", t));
            }
        });
    }

    /** The client being edited, under the name the home screen reads. */
    public final LiveEvent<ApplicationClient> getApplicationClient() {
        return this.client;
    }

    /** The device's push-messaging token, once known, and whether the screen asked to resubscribe. */
    public String pushToken;
    public boolean pushResubscribe;
    /** True once the push token step of a sign-in is done (with or without a token). */
    public final LiveEvent<Boolean> ready = new LiveEvent<>();

    /** Keeps the push token of this device; the token step is then done. */
    public final void updateSubscription(String token, boolean resubscribe) {
        this.pushToken = token;
        this.pushResubscribe = resubscribe;
        this.setReady(Boolean.TRUE);
    }

    public final void setReady(Boolean value) {
        this.ready.setValue(value);
    }

    /**
     * Reloads the signed-in customer (get:/customer) into userInfoString and the client; a refused
     * token logs the user out.
     */
    public final void refresh(android.content.Context context) {
        this.load();
        if (this.token == null || this.baseUrl == null) {
            return;
        }
        ApiClientFactory.create(this.baseUrl, this.token, true, ChallengeApi.class).getProfile().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null && body.has("data") && body.get("status").getAsBoolean()) {
                    userInfoString = body.get("data").toString();
                    load();
                    // The home shows the reloaded balance when loading ends.
                    setLoading(false);
                } else if (response.code() == 401) {
                    loginResult.postValue(false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                reportError(ErrorFactory.create("get:/customer", t));
            }
        });
    }

    /** Submits the payment of a transaction: POST api/transaction/{status}/{code} with {amount}. */
    public final Response<JsonObject> submitPayment(String code, String status, Number amount) {
        JsonObject body = new JsonObject();
        body.addProperty("amount", amount);
        return this.transactions().submitTransaction(status, code, body).execute();
    }

    /** Pays an omni package (api/omni/order): {invoice, no_pelanggan, pin}. */
    public final Response<JsonObject> submitPurchase(String authorization, String productCode, String customerNumber, String pin) {
        return this.transactions().createOmniOrder(purchaseBody(productCode, customerNumber, pin)).execute();
    }

    /** Pays a prepaid-postpaid bill (api/prabayar-postpaid/order): {invoice, no_pelanggan, pin}. */
    public final Response<JsonObject> submitPostpaidPurchase(String authorization, String productCode, String customerNumber, String pin) {
        return this.transactions().createPrabayarPostpaidOrder(purchaseBody(productCode, customerNumber, pin)).execute();
    }

    private static JsonObject purchaseBody(String productCode, String customerNumber, String pin) {
        JsonObject body = new JsonObject();
        body.addProperty("invoice", productCode);
        body.addProperty("no_pelanggan", customerNumber);
        body.addProperty("pin", pin);
        return body;
    }

    /** Saves a forgotten PIN's reset (api/auth/reset-pin): {phone_number, otp, pin}. */
    public final Response<JsonObject> savePinReset(String phoneNumber, String otp, String pin) {
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("otp", otp);
        body.addProperty("pin", pin);
        return this.accountApi().submitRequest(body).execute();
    }

    /** Confirms a Google sign-up with its PIN (api/auth/login-gmail). */
    public final Response<JsonObject> confirmCustomerGmail(String gmailToken, String username, String phoneNumber, String referralCode, String pin) {
        JsonObject body = new JsonObject();
        body.addProperty("gmail_token", gmailToken);
        body.addProperty("full_name", username);
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("referrer_code", referralCode);
        body.addProperty("pin", pin);
        return this.accountApi().loginGmail(body).execute();
    }

    /**
     * Finishes a sign-up with its password and PIN (api/auth/login/verify), under the token of the
     * verified sign-up; the reply carries the session's tokens.
     */
    public final Response<JsonObject> confirmPin(String username, String phoneNumber, String email, String password, String referralCode, String pin, String accessToken) {
        JsonObject body = new JsonObject();
        body.addProperty("full_name", username);
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("referrer_code", referralCode);
        body.addProperty("pin", pin);
        return ApiClientFactory.create(this.baseUrl, accessToken, true, ChallengeApi.class).verifyPin(body).execute();
    }

    /**
     * Signs in with phone and PIN (api/auth/login/verify {phone_number, pin}): the reply's session
     * (access_token, session_id, customer) is kept and the user logged in.
     */
    public final Response<JsonObject> confirmCustomerOtp(String phoneNumber, String pin) {
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", phoneNumber);
        body.addProperty("pin", pin);
        Response<JsonObject> response = this.accountApi().verifyPin(body).execute();
        JsonObject reply = response.body();
        if (response.isSuccessful() && reply != null && reply.has("data") && reply.get("data").isJsonObject()
                && reply.getAsJsonObject("data").has("access_token")) {
            JsonObject data = reply.getAsJsonObject("data");
            this.accessToken = data.get("access_token").getAsString();
            this.sessionId = data.has("session_id") ? data.get("session_id").getAsString() : "";
            this.customer = data.has("customer") ? data.get("customer").toString() : null;
            this.save();
            this.loginResult.postValue(true);
        }
        return response;
    }

    /** Whether the omni packages are on: the FF_OMNI flag (POST evaluate/v1/boolean) answers enabled. */
    public final boolean omniEnabled() {
        JsonObject body = new JsonObject();
        body.addProperty("flagKey", "FF_OMNI");
        body.addProperty("namespaceKey", "default");
        // The flag host CoroutineTask case 6 asks, with the session's token.
        JsonObject reply = ApiClientFactory.create("https://flags.provider.example", this.authorization(), true, ApiService.class).evaluateBoolean(body).execute().body();
        return reply != null && reply.has("enabled") && reply.get("enabled").getAsBoolean();
    }

    /** The signed-in client, as the referral screen reads it. */
    public final LiveEvent<ApplicationClient> applicationClient() {
        return this.client;
    }

    /** Checks a bank transfer before it is sent (api/sendmoney/validate {no_rekening, product_id, nominal}). */
    public final Response<JsonObject> validateTransfer(String accountNumber, String bankCode, String amount) {
        JsonObject body = new JsonObject();
        body.addProperty("no_rekening", accountNumber);
        body.addProperty("product_id", bankCode);
        body.addProperty("nominal", amount);
        return this.transactions().validateSendMoney(body).execute();
    }
}
