package unnamed

import id.lanmerio.whitelabel.model.Voucher
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body of a multi-voucher prepaid order (DynamicHolder.onItemsClick): one order
 * per voucher code, one after the other. After each, results records the code and progress the
 * number done, which the progress sheet's counter shows.
 */
class BulkPurchaseTask(
    private val fragment: PurchasePrabayarFragment,
    private val vouchers: ArrayList<*>,
    private val progress: androidx.lifecycle.MutableLiveData<Any?>,
    private val results: HashMap<Any?, Any?>,
    private val note: String,
    private val code: String,
    private val product: Product,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authorization = fragment.getSession().authorization()
        vouchers.forEachIndexed { index, item ->
            val serial = (item as Voucher).serial_number ?: ""
            PurchaseRequestCoroutine(fragment, authorization, serial, note, code, product).invoke(null)
            results[serial] = true
            progress.postValue(index + 1)
        }
    }
}
