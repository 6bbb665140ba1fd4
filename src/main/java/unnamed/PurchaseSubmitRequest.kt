package unnamed

import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The prepaid order request of PurchaseRequestCoroutine, run on the IO dispatcher: POST
 * api/prabayar/order{product_id, destination, pin, price, note} with the session's base URL and
 * token. The arguments come in PurchaseRequestCoroutine's order: authorization, destination
 * number, note, PIN code and product.
 */
class PurchaseSubmitRequest(
    private val fragment: PurchasePrabayarFragment,
    private val authorization: String,
    private val destination: String,
    private val note: String,
    private val code: String,
    private val product: Product,
) : suspend (CoroutineScope) -> ApiResult<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<JsonObject> {
        val session = fragment.getSession()
        val api = ApiClientFactory.create(session.baseUrl, session.token, true, TransactionApi::class.java)
        val body = JsonObject()
        body.addProperty("product_id", product.product_id)
        body.addProperty("destination", destination)
        body.addProperty("pin", code)
        body.addProperty("price", product.price)
        body.addProperty("note", note)
        return ApiResult(api.createPrabayarOrder(body).await())
    }
}
