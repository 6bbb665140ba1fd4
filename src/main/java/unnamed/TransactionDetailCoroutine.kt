package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine body of DetailPurchaseFragment's transaction load behind its loading sheet:
 * GET api/transaction/{category}/{id} (kind 5, category "prabayar" or "pascabayar") or the queued
 * order's GET api/transaction/inbox-status/{id} (kind 6, a prepaid order). The "data" object goes
 * to the view model's prabayar or pascabayar value, which the screen renders; the sheet closes, or
 * shows the server's message when the reply has no data.
 */
class TransactionDetailCoroutine(
    private val fragment: DetailPurchaseFragment,
    private val category: String,
    private val authorization: String?,
    private val id: Number,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The inbox form (kind 6): the fragment, the authorization and the inbox id. */
    constructor(fragment: DetailPurchaseFragment, authorization: String?, inboxId: Number, completion: Continuation<*>?, kind: Int) :
        this(fragment, "inbox-status", authorization, inboxId, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val session = fragment.getAccountRepository()
        try {
            val api = ApiClientFactory.create(session.baseUrl, session.token, true, TransactionApi::class.java)
            val response = withContext(Dispatchers.IO) { api.getTransactionById(category, id).await() }
            val json: JsonObject? = response.body()
            val data = json?.get("data")
            if (data == null || !data.isJsonObject) {
                fragment.loadingSheet?.showMessage("Gagal", json?.get("message")?.asString ?: "", "error", null)
                return
            }
            fragment.loadingSheet?.dismiss()
            if (category == "pascabayar") {
                fragment.getViewModel().pascabayar.value = Gson().fromJson(data, DataPascabayar::class.java)
            } else {
                fragment.getViewModel().prabayar.value = Gson().fromJson(data, DataPrabayar::class.java)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            fragment.loadingSheet?.dismiss()
            session.reportError(ErrorFactory.create("GET:/transaction/$category", e))
        }
    }
}
