package unnamed

import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The last step of sign-up with a password: the new password, with the verified code and how it
 * was verified, is sent to POST api/auth/login/verify under the access token the verification
 * gave; the reply signs the user in.
 */
class LoginVerifyTask(
    private val fragment: SignUpPassFragment,
    private val otp: String?,
    private val identifier: String?,
    private val method: String?,
    private val password: String?,
    private val accessToken: String?,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val body = JsonObject()
        body.addProperty("identifier", identifier)
        body.addProperty("method", method)
        body.addProperty("otp", otp)
        body.addProperty("password", password)
        return ApiClientFactory.create(fragment.accountRepository.baseUrl, accessToken, true, ChallengeApi::class.java).verifyPin(body).execute()
    }
}
