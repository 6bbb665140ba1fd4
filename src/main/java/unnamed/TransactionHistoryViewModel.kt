/*
 * Loads three paged transaction histories (prabayar, pascabayar, deposit) from an
 * AccountRepository and publishes them through LiveEvent fields. Each fetch method skips a repeat
 * of its last page, raises the shared isLoading flag and its own loading flag, runs the repository
 * call on Dispatchers.IO, parses the JSON body with Gson and passes the inner list to its add
 * method. The add methods either replace or extend the current list. A hasMore flag is cleared
 * before each request and set only when the response's next_page_url is present and not null.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject

import id.lanmerio.whitelabel.modelnetwork.ResponseHistoryDeposit
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPascabayar
import id.lanmerio.whitelabel.modelnetwork.ResponseListHistoryPrabayar

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TransactionHistoryViewModel: ViewModelBase() {

    /**
     * Last page requested for each history. It is null until the first fetch; after that a null
     * page argument is stored as 1.
     */
    var prabayarPage: Int? = null
    var pascabayarPage: Int? = null
    var depositPage: Int? = null

    var depositFilter = ""
    var pascabayarFilter = ""
    var prabayarFilter = ""

    val prabayarHasMore = LiveEvent(false)
    val pascabayarHasMore = LiveEvent(false)
    val depositHasMore = LiveEvent(false)

    val prabayarLoading = LiveEvent(false)
    val pascabayarLoading = LiveEvent(false)
    val depositLoading = LiveEvent(false)

    val prabayarList = LiveEvent<ArrayList<Any>>()
    val isLoading            = LiveEvent(false)
    val pascabayarList = LiveEvent<ArrayList<Any>>()
    val depositList = LiveEvent<ArrayList<Any>>()

    suspend fun fetchPrabayar(repository: AccountRepository, page: Int?): Any? {
        // Example: stored page 2 and page 2 returns false with no request. A null page never
        // equals a stored non-null page, so repeated calls with null refetch page 1 each time.
        if(prabayarPage != null && prabayarPage == page) return false
        else prabayarPage = page ?: 1

        // Cleared up front so that a failed request, or a last page, leaves hasMore false.
        prabayarHasMore.value = false

        try {
            isLoading.value = true
            prabayarLoading.value = true

            val auth = repository.authorization()

            // Only the repository call runs on IO; the LiveEvent writes before and after stay on
            // the caller's context.
            val result = withContext(Dispatchers.IO) {
                repository.fetchPrabayarHistory(
                    auth,
                    prabayarPage
                )
            }

            // A body of another type throws ClassCastException, which the generic catch reports. A
            // null body passes the cast but is stopped by the next check.
            val jsonObject = result.body as JsonObject?

            // Without a successful status the response is still used as long as it carries a data object
            if (jsonObject?.get("status")?.asBoolean != true && jsonObject?.get("data")?.isJsonObject != true) {
                isLoading.value = false
                prabayarLoading.value = false
                // The result is the raw HTTP success flag, so true can come back even though no
                // rows were added.
                return result.raw.isSuccessful
            }

            // A null jsonObject cannot reach this line, since the check above returns for it; the
            // rows are the list nested at data.data.
            val response = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPrabayar::class.java)
            addPrabayar(response.data.data)
            if (jsonObject?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                prabayarHasMore.value = true
            }

            isLoading.value = false
            prabayarLoading.value = false
            return result.raw.isSuccessful
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isLoading.value = false
            prabayarLoading.value = false
            // Any other exception clears both loading flags, reports the error under this endpoint
            // label and returns false.
            repository.reportError(ApiFailureFactory.create("GET:/transaction/prabayar", e))
            return false
        }
    }

    /**
     * Same flow as fetchPrabayar, with the pascabayar page, flags, model and list.
     */
    suspend fun fetchPascabayar(repository: AccountRepository, page: Int?): Any? {
        if(pascabayarPage != null && pascabayarPage == page) return false
        else pascabayarPage = page ?: 1

        pascabayarHasMore.value = false

        try {
            isLoading.value = true
            pascabayarLoading.value = true

            val auth = repository.authorization()

            val result = withContext(Dispatchers.IO) {
                repository.fetchPascabayarHistory(
                    auth,
                    pascabayarPage
                )
            }
            val jsonObject = result.body as JsonObject?

            // Without a successful status the response is still used as long as it carries a data object
            if (jsonObject?.get("status")?.asBoolean != true && jsonObject?.get("data")?.isJsonObject != true) {
                isLoading.value = false
                pascabayarLoading.value = false
                return result.raw.isSuccessful
            }

            val response = Gson().fromJson(jsonObject?.toString(), ResponseListHistoryPascabayar::class.java)
            addPascabayar(response.data.data)
            if (jsonObject?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                pascabayarHasMore.value = true
            }

            isLoading.value = false
            pascabayarLoading.value = false
            return result.raw.isSuccessful
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isLoading.value = false
            pascabayarLoading.value = false
            repository.reportError(ApiFailureFactory.create("GET:/transaction/pascabayar", e))
            return false
        }
    }

    /**
     * Same flow as fetchPrabayar, except that depositFilter is sent along with the page.
     */
    suspend fun fetchDeposit(repository: AccountRepository, page: Int?): Any? {
        if(depositPage != null && depositPage == page) return false
        else depositPage = page ?: 1

        depositHasMore.value = false

        try {
            isLoading.value = true
            depositLoading.value = true

            val auth = repository.authorization()

            val result = withContext(Dispatchers.IO) {
                repository.fetchDepositHistory(
                    auth,
                    depositPage,
                    depositFilter
                )
            }
            val jsonObject = result.body as JsonObject?

            // Without a successful status the response is still used as long as it carries a data object
            if (jsonObject?.get("status")?.asBoolean != true && jsonObject?.get("data")?.isJsonObject != true) {
                isLoading.value = false
                depositLoading.value = false
                return result.raw.isSuccessful
            }

            val response =
                Gson().fromJson(jsonObject?.toString(), ResponseHistoryDeposit::class.java)
            addDeposits(response.data.data)
            if (jsonObject?.get("data")?.asJsonObject?.get("next_page_url")?.isJsonNull == false) {
                depositHasMore.value = true
            }

            isLoading.value = false
            depositLoading.value = false
            return result.raw.isSuccessful
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            isLoading.value = false
            depositLoading.value = false
            repository.reportError(ApiFailureFactory.create("GET:/v2/transaction/deposit", e))
            return false
        }
    }

    /**
     * The list is replaced when the current one is null or empty, or when the incoming one is
     * empty; otherwise the rows are appended. Example: 10 stored rows plus 5 incoming gives 15,
     * but an empty page clears the list. On replacement the incoming list object itself becomes
     * the stored list.
     */
    fun addPrabayar(data: List<Any>) {
        if(prabayarList.value.isNullOrEmpty() || data.isEmpty())
            prabayarList.value = data as ArrayList<Any>
        else {
            prabayarList.value?.addAll(data)
            // addAll changes the contents without setting a value, so the same list is assigned
            // back to emit it again.
            prabayarList.value = prabayarList.value
        }
    }

    /**
     * Replaces or appends exactly as addPrabayar does, for the pascabayar list.
     */
    fun addPascabayar(data: List<Any>) {
        if(pascabayarList.value.isNullOrEmpty() || data.isEmpty())
            pascabayarList.value = data as ArrayList<Any>
        else {
            pascabayarList.value?.addAll(data)
            pascabayarList.value = pascabayarList.value
        }
    }

    /**
     * Replaces or appends exactly as addPrabayar does, for the deposit list.
     */
    fun addDeposits(data: List<Any>) {
        if(depositList.value.isNullOrEmpty() || data.isEmpty())
            depositList.value = data as ArrayList<Any>
        else {
            depositList.value?.addAll(data)
            depositList.value = depositList.value
        }
    }
}
