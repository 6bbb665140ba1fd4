package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads the send-money bank list (GET api/sendmoney/product) into the transfer
 * view model, whose observer fills CpTransferSelector's bank sheet.
 */
class GetTransferListLoader(
    private val session: AccountRepository,
    private val viewModel: SecureTransferViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TransferListLoader(viewModel, session).loadBankTransfers()
    }
}
