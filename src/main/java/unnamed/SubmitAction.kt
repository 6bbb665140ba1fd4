package unnamed

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import id.lanmerio.whitelabel.view.downline.DownlineNewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation

/**
 * Sends the confirmed new downline (POST api/referral/downline: name, phone, email and the two
 * markups when filled in) and shows the answer on the fragment's loading sheet: on success the
 * server's message, whose close returns to the downline list; a refused field (422) shows its
 * message on that field; any other refusal or failure shows the message.
 */
class SubmitAction(
    private val fragment: DownlineNewFragment,
    private val view: View,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val prepaidMarkup: String,
    private val postpaidMarkup: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val sheet = fragment.loadingDialog
        val body = JsonObject()
        body.addProperty("name", name)
        body.addProperty("phone", phone)
        body.addProperty("email", email)
        if (prepaidMarkup.isNotBlank() && prepaidMarkup != "null") {
            body.addProperty("markup_downline_prabayar", prepaidMarkup)
        }
        if (postpaidMarkup.isNotBlank() && postpaidMarkup != "null") {
            body.addProperty("markup_downline_pascabayar", postpaidMarkup)
        }
        try {
            val call = ApiRequestLambda(fragment, body, null, 6) as suspend CoroutineScope.() -> Any?
            val response = withContext(Dispatchers.IO, call) as Response<*>
            val answer = (response.body() as JsonObject?)
                ?: response.errorBody()?.string()?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
            val message = answer?.get("message")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            if (response.isSuccessful && answer?.get("status")?.asBoolean == true) {
                sheet?.showMessage("Berhasil", message, "success") { dialog ->
                    dialog.dismiss()
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            } else if (response.code() == 422 && answer?.get("errors")?.isJsonObject == true) {
                sheet?.dismiss()
                fragment.setFormData(answer.getAsJsonObject("errors"))
            } else {
                sheet?.showMessage("Gagal", message, "error", null)
            }
        } catch (e: Exception) {
            sheet?.showMessage("Gagal", e.message.toString(), "error", null)
        }
    }
}
