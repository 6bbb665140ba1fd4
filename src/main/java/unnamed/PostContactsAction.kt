/*
 * Posts one contact for the signed-in account and reports the outcome through the view model's
 * success, message and loading values. The request runs on the IO dispatcher with the repository's
 * authorization. contactSaved is set to true only on a successful status.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostContactsAction(
    val accountRepository: AccountRepository,
    val viewModel: ContactViewModel,
    val contactType: Int,
    val contactName: String,
    val contactValue: String,
) : suspend (CoroutineScope) -> Unit {
    // The launched form (the form's add button).
    constructor(accountRepository: AccountRepository, viewModel: ContactViewModel, contactType: Int, contactName: String, contactValue: String, completion: Continuation<*>?) :
        this(accountRepository, viewModel, contactType, contactName, contactValue)

    /**
     * Invoking the object as a suspend lambda just runs execute, and the scope goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val message = viewModel.message
        val loading = viewModel.loading
        val success = viewModel.success
        try {
            val authorization = accountRepository.authorization()
            val response = withContext(Dispatchers.IO) {
                accountRepository.postContact(authorization, contactType, contactName, contactValue)
            }
            val body: JsonObject? = response.body as JsonObject?
            val msg = body?.get("message")?.asString ?: ""
            // On a failed status the message comes from the error body decoded as DefaultResponse,
            // falling back to an empty string.
            if (!response.raw.isSuccessful) {
                val errBody = response.errorBody?.string()
                val gsonErr = Gson()
                val errorRes = gsonErr.fromJson(errBody, DefaultResponse::class.java)
                val errMsg = errorRes?.message ?: ""
                success.value = false
                message.value = errMsg
                loading.value = false
            } else {
                success.value = true
                message.value = msg
                loading.value = false
                viewModel.contactSaved.value = true
            }

        } catch (e: Exception){
            // Exceptions clear success and loading and are reported, but leave message as it was.
            success.value = false
            loading.value = false
            val error = ErrorFactory.create("POST:/api/cf/contacts", e)
            accountRepository.reportError(error)
        }
    }
}
