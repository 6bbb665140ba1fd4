package unnamed

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment

/**
 * The prepaid-postpaid bill check of ActionCoroutine case 1, run on the IO dispatcher:
 * POST api/prabayar-postpaid/check{no_pelanggan, product_id, code} with the session's base URL and
 * token. customerNumber is the caller's authorization, inputValue the customer number field and
 * codeProduct the chosen nominal.
 */
class PurchaseInquiryRequest(
    private val fragment: PurchasePrabayarPostpaidFragment,
    private val customerNumber: String,
    private val inputValue: TextInputEditText,
    private val codeProduct: String,
    private val product: Product?,
) {
    fun execute(): ApiResult<JsonObject> {
        val session = fragment.getAccountRepository()
        val api = ApiClientFactory.create(session.baseUrl, session.token, true, TransactionApi::class.java)
        val body = JsonObject()
        body.addProperty("no_pelanggan", inputValue.text.toString())
        body.addProperty("product_id", product?.product_id)
        body.addProperty("code", codeProduct)
        return ApiResult(api.checkPrabayarPostpaid(body).await())
    }
}
