/*
 * Sends a new pair of downline markup values for one account and shows the outcome to the user.
 * The request runs on the IO dispatcher, and the rest continues on the caller's context. On
 * success the dialog closes and the downline list reloads from page 1. On failure a message from
 * the server, or fixed text, is shown as a toast. A thrown exception is reported through the
 * session as a failure of PUT:/referral/markup. In every case the save button is re-enabled
 * afterwards.
 */
package unnamed

import android.app.Dialog
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun AffiliateFragment.updateMarkup(
  dialog: Dialog,
  btnSave: MaterialButton,
  targetAccountId: Int,
  newPrabayar: Int,
  newPascabayar: Int,
) {
  try {
    val authorization = this.session().authorization()
    val body = JsonObject()
    body.addProperty("customer_id", targetAccountId)
    body.addProperty("markup_downline_prabayar", newPrabayar)
    body.addProperty("markup_downline_pascabayar", newPascabayar)
    val response = withContext(Dispatchers.IO) {
      requestMarkupUpdate(authorization, body)
    }

    // Success needs both a 2xx answer and a true "status". A missing status counts as failure.
    if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
      Toast.makeText(
        O(),
        "Markup downline berhasil diperbarui",
        Toast.LENGTH_SHORT,
      ).show()
      dialog.dismiss()
      // Reload the downlines from the first page
      downlinesAdapter.items = null
      downlinesAdapter.load(this.session(), 1)
    } else {
      // The message is looked for in order: the error body's "message" field, then the normal
      // body's "message", then the fixed text. Example: a 200 reply of
      // {"status":false,"message":"m"} has no error body, so "m" is shown.
      val msg = response.errorBody()?.string()?.let {
        try {
          JSONObject(it).getString("message")
        } catch (e: Exception) {
          response.body()?.get("message")?.asString
        }
      } ?: response.body()?.get("message")?.asString ?: "Gagal memperbarui markup"

      Toast.makeText(
        O(),
        msg,
        Toast.LENGTH_SHORT,
      ).show()
    }
  } catch (e: Exception) {
    this@updateMarkup.session().reportError(ApiFailureFactory.create("PUT:/referral/markup", e))
    Toast.makeText(
      O(),
      "Terjadi kesalahan saat memperbarui markup",
      Toast.LENGTH_SHORT,
    ).show()
  } finally {
    // This sits in finally, so the button comes back on every path, including after an exception.
    btnSave.isEnabled = true
    btnSave.text = "Simpan"
  }
}
