/*
 * Casts the owner and input to whatever type each entry point expects, so a submitter built with
 * the wrong pairing fails with a ClassCastException at the first line of that method. submit runs
 * the request on the IO dispatcher and hands the outcome to the contact view model's success,
 * message and loading fields. The three load methods pass the account and the next attempt number
 * back to the transaction history view model.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// Posts the contact form, or loads the next page of one of the transaction histories.
class ContactSubmitter(private val owner: ViewModelBase, private val input: Any, private val attempt: Int) {
    /**
     * There are two try layers: the outer one covers the token and the network call, the inner one
     * covers reading the reply. Both catch blocks give false to the success and loading fields and
     * report under the same endpoint label, and neither touches the message field.
     */
    suspend fun submit() {
        val api = owner as AccountRepository
        val fields = input as ContactViewModel
        val errorField = fields.message
        val loadingField = fields.loading
        val successField = fields.success

        try {
            val token = api.authorization()
            val response = withContext(Dispatchers.IO, ContactCall(attempt, null, api, token)) as Response<*>

            try {
                val result = response
                // A null body or a missing key yields an empty message, while a non-string value
                // throws and lands in the inner catch.
                val message = (result.body() as JsonObject?)?.get("message")?.asString.orEmpty()
                
                // isSuccessful means a 2xx code, so a 201 takes this branch and a 422 takes the
                // error branch.
                if (result.raw().isSuccessful) {
                    successField.k(true)
                    errorField.k(message)
                    loadingField.k(false)
                } else {
                    // When there is no error body, Gson gets a null string and returns null, so
                    // the message falls back to empty.
                    val error = Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)
                    successField.k(false)
                    errorField.k(error?.message.orEmpty())
                    loadingField.k(false)
                }
            } catch (e: Exception) {
                successField.k(false)
                loadingField.k(false)
                api.reportError(ErrorFactory.create("POST:/api/cf/contacts", e))
            }
        } catch (e: Exception) {
            successField.k(false)
            loadingField.k(false)
            api.reportError(ErrorFactory.create("POST:/api/cf/contacts", e))
        }
    }

    suspend fun loadPrabayar() {
        val vm = owner as TransactionHistoryViewModel
        // The next attempt is attempt plus one, so a submitter built with attempt 2 passes 3.
        vm.fetchPrabayar((input as ContactInput).account(), attempt + 1)
    }

    suspend fun loadDeposit() {
        val vm = owner as TransactionHistoryViewModel
        vm.fetchDeposit((input as ContactInput).account(), attempt + 1)
    }

    suspend fun loadPascabayar() {
        val vm = owner as TransactionHistoryViewModel
        vm.fetchPascabayar((input as ContactInput).account(), attempt + 1)
    }
}
