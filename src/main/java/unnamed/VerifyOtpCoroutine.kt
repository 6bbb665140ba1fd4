package unnamed

import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.UserClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The six-digit code typed on the verification screen (0 sign-up, 1 PIN reset). The server checks
 * the code together with the new PIN at the last step, so here it is kept in the client's user
 * info (where that step reads it), and the screen is told to go on.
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
        }
        client.setClient(current)
        viewModel.loadingSource.postValue(false)
        viewModel.successSource.postValue(true)
    }
}
