package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayar
import id.lanmerio.whitelabel.modelnetwork.ResponseProduct
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// Loads the postpaid (pascabayar) and prepaid (prabayar) product lists into the view model,
// toggling the matching loading flag and reporting failures through the session.
class PostProductCoroutine(
    val productViewModel: OperatorRepository,
    val session: AccountRepository,
    val body: JsonObject
) : suspend (CoroutineScope) -> Unit {
    /** 0 loads the postpaid products, any other value the prepaid ones. */
    private var kind = 0

    constructor(productViewModel: OperatorRepository, session: AccountRepository, body: JsonObject, completion: Continuation<*>?, kind: Int) :
        this(productViewModel, session, body) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) loadPascabayar() else loadPrabayar()

    suspend fun loadPascabayar() {
        try {
            productViewModel.pascabayarLoading.value = true
            val token = session.authorization()
            // The view model is prepared with an empty list before the request.
            productViewModel.prepare(session, ArrayList())

            val response = withContext(Dispatchers.IO, ProductRequestBlock(session, token, body, null, 1))

            val data = Gson().fromJson(response.body.toString(), ResponsePascabayar::class.java).data
            // Only a single postpaid entry is selected automatically; with several, the selection
            // is left as it was.
            if (data.isNotEmpty() && data.size == 1) {
                productViewModel.selectedPascabayar.value = data[0]
                // The check button's watcher reads the selection as selectedProduct.
                productViewModel.selectedProduct.value = data[0]
            }
            productViewModel.pascabayarList.value = data
            // The bills list is what the screen's loading observer checks for an empty result.
            productViewModel.bills.value = data
            productViewModel.pascabayarLoading.value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            productViewModel.pascabayarLoading.value = false
            session.reportError(ErrorFactory.fromException("POST:/pascabayar/product", e))
        }
    }

    suspend fun loadPrabayar() {
        try {
            productViewModel.prabayarLoading.value = true
            // The old list is cleared, so stale products never show while loading, or after a
            // response with null data.
            productViewModel.productList.value = ArrayList<Any>()
            val token = session.authorization()

            val response = withContext(Dispatchers.IO, ProductRequestBlock(session, token, body, null, 2))

            val data = Gson().fromJson(response.body.toString(), ResponseProduct::class.java).data
            if (data != null) {
                if (data.isNotEmpty()) {
                    // Prefers the first active product, otherwise the first one.
                    val selected = data.firstOrNull { it.status == "ACTIVE" } ?: data[0]
                    productViewModel.selectedProduct.value = selected
                }
                productViewModel.productList.value = data
            }
            productViewModel.prabayarLoading.value = false
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            productViewModel.prabayarLoading.value = false
            session.reportError(ErrorFactory.fromException("POST:/prabayar/product", e))
        }
    }
}
