/*
 * Each loader fetches a token, runs its call on the IO dispatcher, and turns the JSON body into
 * model classes with Gson before handing the results to TransferViewModel. The two history loaders
 * share one pattern: the loading flag goes true at the start and false on every exit, a status
 * check decides whether the body is read, and a non-null next_page_url sets hasMore. Cancellation
 * is rethrown so it propagates through the coroutine, and any other exception is reported under
 * the endpoint label of that loader.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ListTransferBank
import id.lanmerio.whitelabel.modelnetwork.ListTransferSesama
import id.lanmerio.whitelabel.modelnetwork.ResponseBankTransfer
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferBank
import id.lanmerio.whitelabel.modelnetwork.ResponseTransferSesama
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// Loads the send-money product list and the two paged transfer histories into the view model.
class TransferListLoader(private val viewModel: TransferViewModel, private val api: AccountRepository) {

    suspend fun loadBankTransfers() {
        try {
            val token = api.authorization()
            val response = withContext(Dispatchers.IO, AuthorizedCall(4, null, api, token)) as Response<*>
            val data = response.body()
            // A null body turns into the text "null", which Gson parses to null, so the following
            // data access throws and ends in the report branch.
            val result = Gson().fromJson(data.toString(), ResponseBankTransfer::class.java)
            
            result.data?.let {
                viewModel.bankList.l(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("fetch", e.message.toString())
            api.reportError(ErrorFactory.create("GET:/sendmoney/product", e))
        }
    }

    /**
     * The loading flag is set before the token is fetched, so every early return and catch below
     * has to set it back to false.
     */
    suspend fun loadBankHistory() {
        val loading = viewModel.loading
        try {
            loading.l(true)
            val token = api.authorization()
            val response = withContext(Dispatchers.IO, TransferHistoryCall(api, token, viewModel, null, 0)) as Response<*>
            val body = response.body() as JsonObject?

            // Without a true status the response is only read when it still carries a data object
            val status = body?.get("status")
            // {"status":false,"data":{}} is still parsed, {"status":false} returns early, and
            // {"status":true} is parsed even when it has no data.
            if (status == null || !status.asBoolean) {
                if (body == null) {
                    loading.l(false)
                    return
                }
                val data = body.get("data")
                if (data == null || !data.isJsonObject) {
                    loading.l(false)
                    return
                }
            }
            val result: ListTransferBank? =
                Gson().fromJson(body?.toString(), ResponseTransferBank::class.java).data
            if (result != null) {
                viewModel.addBankHistory(result.data)
            }
            // A JSON null next_page_url counts as the last page, and hasMore is only ever set to
            // true here, never back to false. When the status is true but data is not an object,
            // asJsonObject throws and the call is reported.
            val nextPage = body?.get("data")?.asJsonObject?.get("next_page_url")
            if (nextPage != null && !nextPage.isJsonNull) {
                viewModel.hasMore.l(true)
            }
            loading.l(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loading.l(false)
            api.reportError(ErrorFactory.create("GET:/sendmoney/history", e))
        }
    }

    /**
     * This follows the same flow as loadBankHistory, but passes 1 instead of 0 to the call, parses
     * the sesama response types and reports under its own endpoint label.
     */
    suspend fun loadSesamaHistory() {
        val loading = viewModel.loading
        try {
            loading.l(true)
            val token = api.authorization()
            val response = withContext(Dispatchers.IO, TransferHistoryCall(api, token, viewModel, null, 1)) as Response<*>
            val body = response.body() as JsonObject?

            // Without a true status the response is only read when it still carries a data object
            val status = body?.get("status")
            if (status == null || !status.asBoolean) {
                if (body == null) {
                    loading.l(false)
                    return
                }
                val data = body.get("data")
                if (data == null || !data.isJsonObject) {
                    loading.l(false)
                    return
                }
            }
            val result: ListTransferSesama? =
                Gson().fromJson(body?.toString(), ResponseTransferSesama::class.java).data
            if (result != null) {
                viewModel.addSesamaHistory(result.data)
            }
            val nextPage = body?.get("data")?.asJsonObject?.get("next_page_url")
            if (nextPage != null && !nextPage.isJsonNull) {
                viewModel.hasMore.l(true)
            }
            loading.l(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loading.l(false)
            api.reportError(ErrorFactory.create("GET:/transaction/transfer", e))
        }
    }
}
