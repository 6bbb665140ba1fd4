/*
 * Sends one confirmed withdrawal and shows its outcome in the loading sheet. invoke first blocks a
 * second submission, then shows the sheet. A coroutine tied to the fragment's lifecycle makes the
 * call on the IO dispatcher and turns the response into a success or failure message.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The listener of DownlineWithdrawFragment's PIN sheet: gets the confirmed withdrawal
 * ({nominal, pin}), closes the sheet and sends it (POST api/referral/withdrawal) under the loading
 * sheet, which then shows the server's message; after a success its close leaves the screen.
 */
class WithdrawSubmitAction(private val fragment: DownlineWithdrawFragment) : Binder2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(withdrawal: Any?): Any? {
        fragment.optionAdapter?.dismiss(false, false)
        val sheet = fragment.loadingDialog
        // While the loading sheet is attached, a second confirmation returns at once and sends
        // nothing, so a double tap cannot post the withdrawal twice.
        if (sheet == null || sheet.isAdded) {
            return Unit
        }
        sheet.prepare()
        sheet.show(fragment.requireActivity().supportFragmentManager, "sheet_loading")
        fragment.lifecycleScope.launch {
            try {
                val session = fragment.getAccountRepository()
                // A withdrawal that is not a JsonObject fails this cast. The catch below then
                // shows the failure in the sheet.
                val call = ApiCallCoroutine2(fragment, session.token, withdrawal as JsonObject, null, 8)
                    as suspend CoroutineScope.() -> Any?
                val response = withContext(Dispatchers.IO, call) as Response<*>
                // Retrofit leaves body() null on an HTTP error, so the error body is parsed
                // instead. If that body is not a JSON object, answer is null. If it is malformed
                // JSON, the parse throws into the catch below.
                val answer = (response.body() as JsonObject?)
                    ?: response.errorBody()?.string()?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
                val message = answer?.get("message")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
                // Both checks must pass. For example, HTTP 200 with "status": false still takes
                // the failure branch, which shows the server's message.
                if (response.isSuccessful && answer?.get("status")?.asBoolean == true) {
                    sheet.showMessage("Berhasil", message, "success") { dialog ->
                        dialog.dismiss()
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } else {
                    sheet.showMessage("Gagal", message, "error", null)
                }
            } catch (e: Exception) {
                // Network, cast and parse failures all land here. A null exception message shows
                // as the text "null".
                sheet.showMessage("Gagal", e.message.toString(), "error", null)
            }
        }
        return Unit
    }
}
