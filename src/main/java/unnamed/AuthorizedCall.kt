package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Runs one authorized call of the signed-in session on the caller's dispatcher and returns its
 * Response; action 4 is the send-money product (bank) list, GET api/sendmoney/product.
 * token is the Authorization value ("Bearer <token>").
 */
class AuthorizedCall(
    private val action: Int,
    completion: Continuation<*>?,
    private val session: AccountRepository,
    private val token: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = ApiClientFactory.create(session.baseUrl, token.removePrefix("Bearer "), true, TransactionApi::class.java)
        return when (action) {
            4 -> api.getSendMoneyProducts().execute()
            else -> throw IllegalArgumentException("action $action")
        }
    }
}
