/*
 * Runs one of two network submissions as a suspend lambda chosen by caseIndex, casting the three
 * captured values to that case's types. Each path builds a JSON body and runs the blocking
 * Retrofit call on Dispatchers.IO. It then reacts on the calling context through the fragment's
 * loading sheet or dialog. An exception inside either try block dismisses the sheet and goes to
 * the repository's reportError under that endpoint's tag.
 */
package unnamed

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.helper.ReportFragment
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Two submissions started from a screen's button while its loading sheet shows.
 * 10 (detail field, report screen, its view): the report (POST api/reports, category and
 * content) is sent; success is told in the sheet and the detail emptied, field errors are shown
 * by the screen.
 * 13 (transfer screen, recipient's phone, nominal): the transfer to another member is checked
 * (POST api/transfer/check); the confirmation with the recipient's name opens, where the PIN
 * completes it; a refusal is told in the sheet.
 */
class SubmitCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any caseIndex other than 10 takes the transfer path. The casts run before either try
        // block, so wrong argument types throw out of invoke instead of being reported.
        if (caseIndex == 10) {
            submitReport(first as TextInputEditText, second as ReportFragment, third as View)
        } else {
            checkTransfer(first as TransferSesamaFragment, second as String, third as String)
        }
    }

    private suspend fun submitReport(detailText: TextInputEditText, fragment: ReportFragment, view: View) {
        val repository = fragment.accountRepository
        try {
            val body = JsonObject()
            // A null detail or key is stored as a JSON null rather than left out of the body.
            body.addProperty("category", fragment.detail?.key)
            body.addProperty("content", detailText.text.toString())
            val response = withContext(Dispatchers.IO) {
                ApiClientFactory.create(repository.baseUrl, repository.token, true, ApiService::class.java).fetchReports(body).execute()
            }
            val json = response.body()
            // Success needs both an HTTP success code and a true status field; a missing status
            // counts as failure.
            if (response.isSuccessful && json?.get("status")?.asBoolean == true) {
                fragment.loadingDialog?.showMessage("Berhasil", json.get("message")?.asString ?: "", "success", null)
                detailText.setText("")
            } else {
                // The error body text is preferred. Without an error body the parsed body is shown
                // instead, and a null body becomes the text "null".
                fragment.showErrors(view, response.errorBody()?.string() ?: json.toString())
            }
        } catch (e: Exception) {
            fragment.loadingDialog?.dismiss()
            repository.reportError(ApiFailureFactory.create("POST:/reports", e))
        }
    }

    private suspend fun checkTransfer(fragment: TransferSesamaFragment, phone: String, nominal: String) {
        val repository = fragment.accountRepository
        try {
            val body = JsonObject()
            body.addProperty("phone", phone)
            body.addProperty("nominal", nominal)
            val response = withContext(Dispatchers.IO) {
                ApiClientFactory.create(repository.baseUrl, repository.token, true, TransactionApi::class.java).checkTransfer(body).execute()
            }
            val json = response.body()
            // Only the body's status is checked here. Retrofit gives a null body on an HTTP error,
            // so such a response falls to the else branch.
            if (json != null && json.get("status")?.asBoolean == true) {
                fragment.loadingDialog?.dismiss()
                val data = json.get("data")?.asJsonObject
                val name = data?.get("name")?.asString ?: ""
                // The nominal keeps only its digits before formatting, so "Rp 10.000" becomes
                // 10000. A nominal with no digits, or with too many for a Long, throws
                // NumberFormatException, which the catch below handles.
                val rows = arrayListOf(
                    Detail("No. Penerima", phone, visible = true),
                    Detail("Nama Penerima", name, visible = true),
                    Detail("Nominal Transfer", MiscUtils.formatCurrency(nominal.filter { it.isDigit() }.toLong(), true), visible = true)
                )
                // The rows and values are set on the dialog before show is called.
                fragment.dialog?.showTransferDialogAlt(rows, nominal, phone, name)
                fragment.dialog?.show(true, true)
            } else {
                var message = json?.get("message")?.asString ?: ""
                if (!response.isSuccessful) {
                    // On an HTTP error, the message parsed from the error body replaces the body's
                    // message. A null error body makes Gson return null, which keeps the earlier
                    // message.
                    message = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)?.message ?: message
                }
                fragment.loadingDialog?.showMessage("Gagal", message, "error", null)
            }
        } catch (e: Exception) {
            fragment.loadingDialog?.dismiss()
            repository.reportError(ApiFailureFactory.create("POST:/transfer/check", e))
        }
    }
}
