package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads the send-money bank list (GET api/sendmoney/product) into the secure
 * transfer view model's transferResult, whose observer fills CpTransferSelector's bank sheet.
 */
class GetTransferListLoader(
    private val session: AccountRepository,
    private val viewModel: SecureTransferViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loader fills a transfer view model's bank list; the selector observes transferResult.
        val banks = TransferViewModel()
        TransferListLoader(banks, session).loadBankTransfers()
        banks.bankList.value?.let { viewModel.transferResult.value = it }
    }
}
