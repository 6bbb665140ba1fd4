package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * The password sign-in (POST api/auth/login) of the challenge view model: the phone number, the
 * password and the security answer typed on the password screen, with the keys of the question and
 * of the proof of work and the nonce that solves it.
 */
class RegisterTask(
    private val viewModel: ChallengeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val body = JsonObject()
        body.addProperty("phone_number", viewModel.challenge.value)
        body.addProperty("password", viewModel.key.value)
        body.addProperty("answer", viewModel.answer.value)
        body.addProperty("challenge_key", viewModel.challengeKeyValue)
        body.addProperty("challenge_key_pow", viewModel.challengeKeyPow)
        body.addProperty("nonce", viewModel.powNonce)
        return viewModel.api.login(body).execute()
    }
}
