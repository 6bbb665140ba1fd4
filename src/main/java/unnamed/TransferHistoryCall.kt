package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the view model's history page (historyPage, searched by filter) and returns the
 * Response: kind 0 the bank transfers (GET api/sendmoney/history), 1 the member transfers
 * (GET api/transaction/transfer). token is the Authorization value ("Bearer <token>").
 */
class TransferHistoryCall(
    private val session: AccountRepository,
    private val token: String,
    private val viewModel: TransferViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = ApiClientFactory.create(session.baseUrl, token.removePrefix("Bearer "), true, TransactionApi::class.java)
        return if (kind == 0) {
            api.getSendMoneyHistory(viewModel.historyPage, viewModel.filter).execute()
        } else {
            api.getTransfers(viewModel.historyPage, viewModel.filter).execute()
        }
    }
}
