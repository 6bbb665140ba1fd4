/*
 * Loads one page of referral downline data, commissions or withdrawals, into the shared view
 * model. Each branch raises its loading flag, runs a DownlineRequest on the IO dispatcher with the
 * session's authorization, appends the parsed list and raises the matching has-more flag when
 * another page is linked; every exit path lowers the loading flag.
 */
package unnamed

import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.ListDownlineKomisi
import id.lanmerio.whitelabel.modelnetwork.ListDownlinePenarikan
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownlineListLoader(
    private val switchIndex: Int,
    private val viewModel: ReferralViewModel,
    private val apiSession: AccountRepository
) {
    suspend fun load() {
        // Index 0 selects commissions; any other value selects withdrawals.
        if (switchIndex == 0) loadKomisi() else loadWithdrawal()
    }

    private suspend fun loadKomisi() {
        try {
            viewModel.komisiLoading.l(true)
            val credentials = apiSession.authorization()
            val request = DownlineRequest(apiSession, credentials, viewModel, 1)

            val response = withContext(Dispatchers.IO, request)
            val body = response.body()

            // Returning early needs both a missing or false status and a data member that is
            // absent or not an object; a false status with object data is still parsed.
            if (body?.get("status") == null || !body["status"].asBoolean) {
                if (body == null || body["data"] == null || body["data"].isJsonObject == false) {
                    viewModel.komisiLoading.l(false)
                    return
                }
            }

            val gson = Gson()
            // The data member is serialized back to text and parsed again by Gson; only its inner
            // list reaches the view model.
            viewModel.addKomisi(gson.fromJson(body?.get("data").toString(), ListDownlineKomisi::class.java).data)

            // A further page exists while next_page_url is set
            val nextUrl = body?.get("data")?.asJsonObject?.get("next_page_url")
            if (nextUrl?.isJsonNull == false) viewModel.komisiHasMore.l(true)

            viewModel.komisiLoading.l(false)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported, so the loading flag is left as it
            // was.
            throw e
        } catch (e: Exception) {
            viewModel.komisiLoading.l(false)
            val error = ErrorFactory.create("GET:/referral/komisi", e)
            apiSession.reportError(error)
        }
    }

    private suspend fun loadWithdrawal() {
        try {
            viewModel.withdrawalLoading.l(true)
            val credentials = apiSession.authorization()
            val request = DownlineRequest(apiSession, credentials, viewModel, 2)

            val response = withContext(Dispatchers.IO, request)
            val body = response.body()

            if (body?.get("status") == null || !body["status"].asBoolean) {
                if (body == null || body["data"] == null || body["data"].isJsonObject == false) {
                    viewModel.withdrawalLoading.l(false)
                    return
                }
            }

            val gson = Gson()
            viewModel.addWithdrawals(gson.fromJson(body?.get("data").toString(), ListDownlinePenarikan::class.java).data)

            val nextUrl = body?.get("data")?.asJsonObject?.get("next_page_url")
            // A missing or JSON-null next_page_url leaves the has-more flag unchanged; it is never
            // reset to false here.
            if (nextUrl?.isJsonNull == false) {
                viewModel.withdrawalHasMore.l(true)
            }

            viewModel.withdrawalLoading.l(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.withdrawalLoading.l(false)
            val error = ErrorFactory.create("GET:/referral/withdrawal", e)
            apiSession.reportError(error)
        }
    }
}
