package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.UserClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The six-digit code typed on the verification screen (0 sign-up, 1 PIN reset). A sign-up's code
 * is checked with the server (POST api/auth/register/verify-otp {phone_number, code}), whose reply
 * signs the new account in: its access token is kept for the password step. A reset's code is
 * checked together with the new PIN at the last step, so it is only kept in the client's user info.
 * Either way the screen is then told to go on; a refused code's message comes back as the screen's
 * error, on the loading sheet that stays open.
 */
class VerifyOtpCoroutine(
    private val viewModel: ChallengeViewModel2,
    private val client: AccountRepository,
    private val otp: String,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = client.getClient().value ?: ApplicationClient(UserClient(), null)
        val userInfo = current.userInfo ?: UserClient().also { current.userInfo = it }
        userInfo.otp = otp
        if (caseIndex == 1) {
            current.resetState = true
        } else {
            try {
                val body = JsonObject()
                body.addProperty("phone_number", viewModel.usernameInput.value as String?)
                body.addProperty("code", otp)
                val result = withContext(Dispatchers.IO) { viewModel.repository.verifyOtp(body).execute() }
                if (!result.isSuccessful) {
                    val error = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                    viewModel.errorSource.postValue(error?.message ?: "Unknown error")
                    return
                }
                client.accessToken = result.body()?.getAsJsonObject("data")?.get("access_token")?.asString
            } catch (e: Exception) {
                viewModel.loadingSource.postValue(false)
                viewModel.errorSource.postValue(e.message)
                client.reportError(ErrorFactory.create("POST:/auth/register/verify-otp", e))
                return
            }
        }
        client.setClient(current)
        viewModel.loadingSource.postValue(false)
        viewModel.successSource.postValue(true)
    }
}
