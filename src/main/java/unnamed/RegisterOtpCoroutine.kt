/*
 * Drives the registration OTP flow: each branch runs a blocking call from the view model's
 * repository on Dispatchers.IO, reads the reply and posts the outcome to the view model's loading,
 * status, error and token sources. The two request branches share requestBody, which gathers the
 * screen input and the challenge fields the view model holds when the call is built. They also
 * share the weaku helpers, which read a flag and two strings from the reply at the top level or
 * under data. A success can hand control back to the view model to fetch or parse a challenge.
 * Exceptions on every branch clear loading, post the message and go to reportError with an
 * endpoint tag.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Runs one registration step, chosen by caseIndex: 0 requests an OTP, 1 requests one for a PIN
 * reset (a refused challenge is parsed from the reply), and any other value loads the verification
 * methods (GET api/verify-method; failures are tagged verify-otp).
 */
class RegisterOtpCoroutine(
    private val viewModel: ChallengeViewModel2,
    private val failureCallback: AccountRepository,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the network call moves to Dispatchers.IO; reading the reply and posting to the sources
     * runs on the caller's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> requestOtp()
            1 -> requestOtpWithCta()
            else -> verifyOtp()
        }
    }

    private suspend fun requestOtp() {
        val loadingSource = viewModel.loadingSource
        val statusSource = viewModel.statusSource
        val errorSource = viewModel.errorSource
        try {
            // The lambda defers building the body and executing the call until it runs inside
            // withContext, so both the requestBody reads and the blocking execute() happen on an
            // IO thread.
            val call = { viewModel.repository.register(requestBody()).execute() }
            val result =
                withContext(Dispatchers.IO) { call.invoke() }
            val response = result.raw()
            when {
                response.isSuccessful -> {
                    // A reply without data or err_code yields null and takes the normal success
                    // path, while a data that is JSON null makes asJsonObject throw and lands in
                    // the catch below.
                    val data = result.body() as JsonObject?
                    val errCode = data
                        ?.get("data")
                        ?.asJsonObject
                        ?.get("err_code")
                        ?.asString

                    when{
                        // The order is: post the server message, ask the view model for a fresh
                        // challenge with this repository as failure handler, then switch the
                        // screen to dataCompletion; loading is not cleared on this branch.
                        errCode == "CHALENGE_EXPIRED" -> {
                            errorSource.post((result.body() as JsonObject?)?.get("message")?.asString)
                            viewModel.requestChallenge(failureCallback)
                            statusSource.post("dataCompletion")
                        }
                        else -> {
                            loadingSource.post(false)

                            // Weaku parsing errors are swallowed: if weakuFlag throws,
                            // applyWeakuFields is skipped and the flag stays false, so the screen
                            // still moves to verifyOtp.
                            var showWeakuCta = false
                            try {
                                showWeakuCta = weakuFlag(result.body() as JsonObject?)
                                applyWeakuFields(result.body() as JsonObject?)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            statusSource.post(if (showWeakuCta) "weakuCta" else "verifyOtp")
                        }
                    }
                }
                else -> {
                    val retryAfter = response.headers["Retry-After"]
                    // Retry-After: 30 on a 429 gives a message carrying 30 seconds; a Retry-After
                    // sent as an HTTP date fails toIntOrNull, so the error body is parsed instead.
                    val retryAfterInt: Int? = retryAfter?.toIntOrNull()
                    when{
                        response.code == 429 && retryAfterInt != null -> errorSource.post("Melebihi batas, coba lagi dalam $retryAfterInt detik.")
                        else -> {
                            // The errors field of the parsed error body wins over message, and the
                            // fixed fallback is used only when both are null.
                            val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                            when {
                                errorResponse.errors != null -> errorSource.post(errorResponse.errors)
                                else -> errorSource.post(errorResponse.message ?: "Unknown error")
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            loadingSource.post(false)
            errorSource.post(e.message)
            // The tag names the register request-otp endpoint, and it is the same for caseIndex 0
            // and 1.
            failureCallback.reportError(ApiFailureFactory.create("POST:/auth/register/request-otp", e))
        }
    }

    /**
     * Sends the same request and handles HTTP errors and exceptions the same way as requestOtp;
     * only the reaction to an err_code in a successful reply differs.
     */
    private suspend fun requestOtpWithCta() {
        val loadingSource = viewModel.loadingSource
        val statusSource = viewModel.statusSource
        val errorSource = viewModel.errorSource
        try {
            val call = { viewModel.repository.register(requestBody()).execute() }
            val result =
                withContext(Dispatchers.IO) { call.invoke() }
            val response = result.raw()
            when {
                response.isSuccessful -> {
                    val data = result.body() as JsonObject?
                    val errCode = data
                        ?.get("data")
                        ?.asJsonObject
                        ?.get("err_code")
                        ?.asString

                    // Both CHALENGE_EXPIRED and PASS_INVALID pass the whole reply to
                    // parseChallenge and post nothing to loading, error or status, unlike
                    // requestOtp, which posts the message and dataCompletion and requests a new
                    // challenge.
                    when{
                        errCode == "CHALENGE_EXPIRED" -> {
                            viewModel.parseChallenge(result.body() as JsonObject?)
                        }
                        errCode == "PASS_INVALID" -> {
                            viewModel.parseChallenge(result.body() as JsonObject?)
                        }
                        else -> {
                            loadingSource.post(false)

                            var showWeakuCta = false
                            try {
                                showWeakuCta = weakuFlag(result.body() as JsonObject?)
                                applyWeakuFields(result.body() as JsonObject?)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            statusSource.post(if (showWeakuCta) "weakuCta" else "verifyOtp")
                        }
                    }
                }
                else -> {
                    val retryAfter = response.headers["Retry-After"]
                    val retryAfterInt: Int? = retryAfter?.toIntOrNull()
                    when{
                        response.code == 429 && retryAfterInt != null -> errorSource.post("Melebihi batas, coba lagi dalam $retryAfterInt detik.")
                        else -> {
                            val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                            when {
                                errorResponse.errors != null -> errorSource.post(errorResponse.errors)
                                else -> errorSource.post(errorResponse.message ?: "Unknown error")
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            loadingSource.post(false)
            errorSource.post(e.message)
            failureCallback.reportError(ApiFailureFactory.create("POST:/auth/register/request-otp", e))
        }
    }

    /**
     * On a 2xx reply whose status is true, posts the methods list and then requests a challenge. A
     * null body or a status that is false or missing posts nothing, and a 429 gets no Retry-After
     * handling here.
     */
    private suspend fun verifyOtp() {
        val loadingSource = viewModel.loadingSource
        val errorSource = viewModel.errorSource
        try {
            val call = { viewModel.repository.getVerifyMethods().execute() }
            val result =
                withContext(Dispatchers.IO) { call.invoke() }
            val response = result.raw()
            when {
                response.isSuccessful -> {
                    val body = result.body() as JsonObject?
                    if (body != null) {

                        val status = body["status"]?.asBoolean
                        when {
                            status == true -> {
                                // The reply is turned back into text and parsed again into
                                // ResponseVerifyMethod to get typed data; a null data skips the
                                // token post but still requests a challenge.
                                val json = (result.body() as JsonObject?)?.toString()
                                val responseVerifyMethod =
                                    Gson().fromJson(json, ResponseVerifyMethod::class.java)
                                val dataToken = responseVerifyMethod.data
                                dataToken?.let { viewModel.tokenSource.post(it as ArrayList<VerifyMethod>) }

                                viewModel.requestChallenge(failureCallback)
                            }
                        }
                    }

                }

                else -> {
                    val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                    when {
                        errorResponse.errors != null -> errorSource.post(errorResponse.errors)
                        else -> errorSource.post(errorResponse.message ?: "Unknown error")
                    }
                }

            }
        } catch (e: Exception) {
            loadingSource.post(false)
            errorSource.post(e.message)
            failureCallback.reportError(ApiFailureFactory.create("POST:/auth/register/verify-otp", e))
        }
    }

    // The phone number, e-mail and answer typed on the screen, the chosen method and the solved
    // challenge; for a sign-up also the name, referral code and Google token the sign-up screen
    // kept in the client's user info.
    private fun requestBody(): JsonObject {
        val body = JsonObject()
        // A sign-up is recognised only by a non-null username in the client's user info; without
        // it the name, referral and Google token fields are left out.
        val userInfo = failureCallback.getClient().value?.userInfo
        if (userInfo != null && userInfo.username != null) {
            body.addProperty("full_name", userInfo.username)
            body.addProperty("referrer_code", userInfo.referred_by)
            body.addProperty("gmail_token", userInfo.gmailToken)
        }
        // Null input values are added as JSON null entries by addProperty rather than being
        // skipped.
        body.addProperty("phone_number", viewModel.usernameInput.value as String?)
        body.addProperty("email", viewModel.passwordInput.value as String?)
        // By SMS or WhatsApp the e-mail field is hidden: a sign-up sends the sign-up form's e-mail.
        if (userInfo?.username != null && (viewModel.passwordInput.value as String?).isNullOrEmpty()) body.addProperty("email", userInfo.email)
        body.addProperty("answer", viewModel.captchaInput.value as String?)
        // The chosen method's id is sent as text, so an id of 2 goes out as "2"; with no method
        // selected the value is null.
        body.addProperty("sender_id", (viewModel.selectedMethod.value as VerifyMethod?)?.id?.toString())
        // The challenge key, proof-of-work key and nonce are read when the body is built, so they
        // carry whatever the view model holds at that moment.
        body.addProperty("challenge_key", viewModel.challengeKey)
        body.addProperty("challenge_key_pow", viewModel.challengeKeyPow)
        body.addProperty("nonce", viewModel.powNonce)
        return body
    }

    // Looks the key up at the top level first, then inside the "data" object.
    private fun JsonObject.fieldOf(key: String): JsonElement? {
        return when {
            this.has(key) -> this.get(key)
            // If data exists but is not an object, such as JSON null or a string, the lookup gives
            // null instead of throwing. For {"data":{"weaku_cta":1}} the key is found by this
            // branch.
            this.has("data") && this["data"].isJsonObject -> this.getAsJsonObject("data").get(key)
            else -> null
        }
    }
    /**
     * Returns false for a null reply, a missing key or a JSON null.
     */
    private fun weakuFlag(data: JsonObject?): Boolean {
        if (data == null) return false
        val el = data.fieldOf("weaku_cta")
        return when {
            el == null || el.isJsonNull -> false
            else -> {
                // Primitives are compared as lowercased text: true, "TRUE" and 1 give true, while
                // 1.0 or "yes" give false. An object value makes asString throw, and the caller
                // catches that.
                val s = el.asString.lowercase()
                s == "true" || s == "1"
            }
        }
    }
    /**
     * Copies weaku_cta_text into pendingPhone and weaku_cta_number into pendingEmail, each only
     * when the key is present and not JSON null; a missing key leaves the earlier value in place.
     */
    private fun applyWeakuFields(data: JsonObject?) {
        if (data == null) return
        data.fieldOf("weaku_cta_text")?.let { el ->
            if (!el.isJsonNull) viewModel.pendingPhone = el.asString
        }
        data.fieldOf("weaku_cta_number")?.let { el ->
            if (!el.isJsonNull) viewModel.pendingEmail = el.asString
        }
    }
}
