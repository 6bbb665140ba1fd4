package unnamed

import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of one prepaid order (DynamicHolder.onItemClick): the order request and its
 * result handling run in PurchaseRequestCoroutine, with the captured values in their order.
 */
class PurchaseTask(
    private val fragment: PurchasePrabayarFragment,
    private val authorization: String,
    private val number: String,
    private val note: String,
    private val code: String,
    private val product: Product,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PurchaseRequestCoroutine(fragment, authorization, number, note, code, product).invoke(null)
    }
}
