/*
 * Only the awaited request runs on the IO dispatcher, and dismissing the loading sheet and showing
 * a result or message happen back on the coroutine's own context. Failures end in one of two
 * places: a reply without status true shows its message, while a thrown exception is reported
 * through the session under the endpoint label.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.Pascabayar
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine body of the postpaid bill inquiry (kind 9, "Cek Tagihan" on PurchasePascabayarFragment):
 * POST api/pascabayar/checkbill{no_pelanggan, product_id}. A reply with status true opens the bill
 * sheet; otherwise, or on a failure, the server's message is shown. The loading sheet closes
 * either way.
 */
class PurchaseCoroutine(
    private val fragment: PurchasePascabayarFragment,
    private val authorization: String?,
    private val pascabayar: Pascabayar?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Taken before the try so that the catch below can report through it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val session = fragment.getAccountRepository()
        try {
            val body = JsonObject()
            body.addProperty("no_pelanggan", fragment.inputField?.text.toString())
            body.addProperty("product_id", pascabayar?.id)
            val api = ApiClientFactory.create(session.baseUrl, session.token, true, TransactionApi::class.java)
            val response = withContext(Dispatchers.IO) { api.checkPascabayarBill(body).await() }
            fragment.prefs?.dismiss()
            val json = response.body()
            if (json?.get("status")?.asBoolean == true) {
                fragment.showInquiryResult(json.toString())
            } else {
                // The message comes from the reply's "message", otherwise from the error body read
                // as DefaultResponse, otherwise it is empty. An HTTP error reply has no body(), so
                // its text comes only from the error body.
                val message = json?.get("message")?.asString
                    ?: Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)?.message ?: ""
                fragment.bottomSheet?.showMessage("Gagal", message, "error", null)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine ends it instead of being reported as an
            // error.
            throw e
        } catch (e: Exception) {
            fragment.prefs?.dismiss()
            session.reportError(ErrorFactory.create("POST:/pascabayar/checkbill", e))
        }
    }
}
