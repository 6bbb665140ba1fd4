package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads the send-money bank list (GET api/sendmoney/product) into the transfer
 * view model's transferResult (its bankList), whose observer fills CpTransferSelector's bank sheet.
 */
class GetTransferListLoader(
    private val session: AccountRepository,
    private val viewModel: TransferViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader fills the view model's bank list, which the selector observes as transferResult.
        TransferListLoader(viewModel, session).loadBankTransfers()
    }
}
