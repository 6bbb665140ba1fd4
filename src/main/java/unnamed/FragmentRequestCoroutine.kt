/*
 * Runs one of several suspend tasks chosen by caseId: draining an actor's message queue, posting a
 * bank or in-app transfer, loading a transfer's detail, applying a value transformer, or uploading
 * identity verification data. Callers build an instance with the task's inputs in value and
 * captured, then start it as a coroutine block; the two-argument invoke hands over to the suspend
 * invoke, which branches on caseId. The network cases share one pattern: read the session's
 * authorization, call the API on Dispatchers.IO, then show a success or error dialog on the
 * fragment. Any exception is reported through the session with the endpoint's label.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.TransferBankDetail
import id.lanmerio.whitelabel.modelnetwork.TransferSesamaDetail
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import id.lanmerio.whitelabel.view.transfer.TransferDetailFragment
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import okhttp3.MultipartBody

// Kumpulan body coroutine, dipilih lewat caseId
class FragmentRequestCoroutine(val caseId: Int, val value: Any?, val captured: Any?) : Function2<Any?, Any?, Any?> {
    // The forms callers launch as a coroutine block: launch(scope, null, task, 3).
    constructor(value: Any?, captured: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseId: Int) : this(caseId, value, captured)
    constructor(captured: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, caseId: Int) : this(caseId, null, captured)

    /**
     * At runtime a one-argument suspend lambda is a Function2 whose second argument is the
     * Continuation, so casting it lets the plain invoke below start the suspend invoke with the
     * caller's completion.
     */
    private val block: suspend (Any?) -> Any? = { input -> invoke(input) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?, completion: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(input, completion)

    /**
     * Any caseId other than 0 to 4 falls into the else branch, so an unknown id runs the
     * verification upload.
     */
    suspend operator fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                // proses antrian pesan sampai habis
                val actor = captured as SimpleActor
                // The caller must have counted at least one pending message; with a count of zero,
                // check throws IllegalStateException before anything is received.
                check(actor.remainingMessages.get() > 0)
                // One message is handled per pass until the counter reaches zero; for example, a
                // count of 3 gives three receives, with the counter going 2, 1, 0. Messages
                // counted by senders while the loop runs keep it going.
                do {
                    // Throws CancellationException once the actor's scope is cancelled, so no
                    // further messages are consumed.
                    actor.scope.ensureActive()
                    actor.consumeMessage(actor.messageQueue.receive())
                } while (actor.remainingMessages.decrementAndGet() != 0)
            }
            1 -> {
                val f = value as TransferBankFragment
                try {
                    val authorization = f.session.authorization()
                    val request = captured as TransferData
                    val r = withContext(Dispatchers.IO, ApiCallCoroutine2(f, authorization, request, null, 14))
                    val body = r.body()
                    // Only a JSON boolean status of true counts as success; a missing body or
                    // status is handled as a failure.
                    if (body?.get("status")?.asBoolean == true) {
                        f.loadingDialog?.showMessage("Berhasil", body.get("message")?.asString ?: "", "success", null)
                    } else {
                        var m = body?.get("message")?.asString ?: ""
                        // For a non-2xx response the parsed error body's message replaces the body
                        // message; an unparseable error body throws and ends up in the catch
                        // below.
                        if (!r.isSuccessful) {
                            m = Gson().fromJson(
                                r.errorBody()?.string(),
                                DefaultResponse::class.java
                            )?.message ?: ""
                        }
                        f.loadingDialog?.showMessage("Gagal", m, "error", null)
                    }
                } catch (e: Exception) {
                    Log.e("message", e.message ?: "Error")
                    f.loadingDialog?.dismiss()
                    // The label names the endpoint this case posts to, so reports tell the
                    // transfer calls apart.
                    f.session.reportError(ErrorFactory.create("POST:/sendmoney/send", e))
                }
            }
            2 -> {
                val f = captured as TransferDetailFragment
                // Set just before each request, so the catch reports which endpoint failed; an
                // exception thrown before then is reported with an empty label.
                var endpoint = ""
                try {
                    val authorization = f.session.authorization()
                    // With no transfer code the task ends silently, leaving any loading dialog
                    // open.
                    val c = f.transferCode ?: return
                    val h = f.transferId
                    // Only "app" and "sendmoney" make a request; any other value ends the task
                    // through the elvis return below. A non-numeric code makes toLong throw, which
                    // the catch reports.
                    val r = when (h) {
                        "app" -> {
                            endpoint = "GET:/transaction/transfer/{id}"
                            withContext(Dispatchers.IO) {
                                ApiClientFactory.create(f.session.baseUrl, authorization, true, TransactionApi::class.java)
                                    .getTransferById(c.toLong()).execute()
                            }
                        }
                        "sendmoney" -> {
                            endpoint = "GET:/sendmoney/history/{id}"
                            withContext(Dispatchers.IO) {
                                ApiClientFactory.create(f.session.baseUrl, authorization, true, TransactionApi::class.java)
                                    .getSendMoneyHistoryById(c.toLong()).execute()
                            }
                        }
                        else -> null
                    } ?: return

                    val body = r.body()
                    // Success here is looser than in the transfer cases: a data object alone is
                    // enough, even when status is absent or false.
                    if (body?.get("status")?.asBoolean == true || body?.get("data")?.isJsonObject == true) {
                        f.loadingDialog?.dismiss()
                        // The same transferId picks the model type: "app" parses
                        // TransferSesamaDetail and "sendmoney" parses TransferBankDetail, each
                        // passed to a different property of the view model.
                        when (f.transferId) {
                            "app" -> {
                                val d: TransferSesamaDetail = Gson().fromJson(
                                    body?.get("data").toString(),
                                    TransferSesamaDetail::class.java
                                )
                                (f.`viewModel$delegate`.value as TransferViewModel).transferError.l(d)
                            }
                            "sendmoney" -> {
                                val d: TransferBankDetail = Gson().fromJson(
                                    body?.get("data").toString(),
                                    TransferBankDetail::class.java
                                )
                                (f.`viewModel$delegate`.value as TransferViewModel).transferStatus.l(d)
                            }
                        }
                    } else {
                        var m = body?.get("message")?.asString ?: ""
                        if (!r.isSuccessful) {
                            m = Gson().fromJson(
                                r.errorBody()?.string(),
                                DefaultResponse::class.java
                            )?.message ?: ""
                        }
                        f.loadingDialog?.showMessage("Gagal", m, "error", null)
                    }
                } catch (e: Exception) {
                    f.loadingDialog?.dismiss()
                    f.session.reportError(ErrorFactory.create(endpoint, e))
                }
            }

            3 -> {
                val a = captured as TransferData
                val f = value as TransferSesamaFragment
                try {
                    val authorization = f.session.authorization()
                    val r = withContext(Dispatchers.IO, ApiCallCoroutine2(f, authorization, a, null, 15))
                    val body = r.body()
                    if (body?.get("status")?.asBoolean == true) {
                        f.loadingDialog?.showMessage("Berhasil", body.get("message")?.asString ?: "", "success", null)
                        // The balance animation runs only after a successful in-app transfer,
                        // using the nominal from the request that was sent.
                        f.animateBalance(BalanceChange(a.nominal))
                    } else {
                        var m = body?.get("message")?.asString ?: ""
                        if (!r.isSuccessful) {
                            m = Gson().fromJson(
                                r.errorBody()?.string(),
                                DefaultResponse::class.java
                            )?.message ?: ""
                        }
                        f.loadingDialog?.showMessage("Gagal", m, "error", null)
                    }
                } catch (e: Exception) {
                    Log.e("message", e.message ?: "Error")
                    f.loadingDialog?.dismiss()
                    f.session.reportError(ErrorFactory.create("POST:/transfer", e))
                }
            }
            4 -> {
                // Applies the captured transformer to the coroutine's input and returns nothing to
                // the caller.
                val t = captured as ValueTransformer
                t.transform(input)
            }
            else -> {
                val f = value as VerifyRequestFragment
                try {
                    val authorization = f.session.authorization()
                    val a = captured as MultipartBody
                    val r = withContext(Dispatchers.IO, ApiCallCoroutine2(f, authorization, a, null, 16))

                    // A 413 status is checked before the body is read and shows a file-too-large
                    // message asking the user to shrink the photo.
                    if (r.code() == 413) {
                        f.showServerError("Ukuran file terlalu besar. Harap kecilkan ukuran foto Anda.")
                    } else {
                        val body = r.body()

                        if (body?.get("status")?.asBoolean == true) {
                            f.messageDialog?.dismiss()
                            // The dialog is dismissed and the view model reset only after the
                            // server reports status true.
                            f.getViewModel().reset()

                            val activity =
                                f.requireActivity() as AccountActivity
                            // Launched in the activity's lifecycleScope, so the account reload
                            // runs under the activity's lifecycle, not under this coroutine.
                            activity.lifecycleScope.launch {
                                FragmentTaskCoroutine(0, activity).run()
                            }

                        } else {
                            // Here the raw error body text is preferred over the body's message,
                            // unlike the transfer cases, which parse the error body as
                            // DefaultResponse.
                            f.showServerError(r.errorBody()?.string() ?: body?.get("message")?.asString ?: "")
                        }
                    }
                } catch (e: Exception) {
                    // Only the message dialog is dismissed on failure; the error is then reported
                    // under the verification endpoint's label.
                    f.messageDialog?.dismiss()
                    f.session.reportError(ErrorFactory.create("POST:/verification/data-diri", e))
                }
            }
        }
    }

}
