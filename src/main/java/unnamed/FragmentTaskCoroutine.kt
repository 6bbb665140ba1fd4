/*
 * Runs one of seven UI-side tasks as a suspendable block, picked by an integer index fixed at
 * construction and applied to an untyped receiver. invoke hands the scope and continuation to a
 * stored suspend lambda that calls run, which casts the receiver to the type that index expects
 * and dispatches. The network tasks build a client, execute the request on the IO dispatcher and
 * read a JSON body with a boolean status. They then either update the UI or turn the failure
 * message into a dialog or an error report. The other tasks read a preferences snapshot, wait
 * before dismissing or resetting UI, or delegate to a view model.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.Account
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.ResponseReport
import id.lanmerio.whitelabel.view.account.AccountActivity
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import id.lanmerio.whitelabel.view.helper.ReportFragment
import id.lanmerio.whitelabel.view.mainmenu.webview.WebViewFeaturesFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.sign.SignInPassFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The receiver's runtime type must match the class that run casts to for the task index, or run
 * throws ClassCastException.
 */
class FragmentTaskCoroutine(
    private val taskIndex: Int,
    private val receiver: Any?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    // The form callers launch as a coroutine block: launch(scope, null, task, 3).
    constructor(receiver: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, taskIndex: Int) : this(taskIndex, receiver)

    /**
     * On the JVM a one-parameter suspend lambda is also a Function2 taking the argument and a
     * continuation, and invoke relies on that to run run as a suspending call.
     */
    private val block: suspend (Any?) -> Any? = { run() }

    /**
     * Passes the scope and continuation straight through, so the result is either run's value or
     * the coroutine suspension marker when run suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, continuation)

    suspend fun run(): Any? {
        // Indexes 0 to 5 each pick a named task; every other value, including negatives, falls
        // through to the web view refresh.
        return when (taskIndex) {
            0 -> loadAccount(receiver as AccountActivity)
            1 -> upgradeAccount(receiver as AccountUpgradeFragment)
            2 -> readCache(receiver as DataStoreHolder)
            3 -> closePurchase(receiver as PurchaseOmniFragment)
            4 -> loadReportCategories(receiver as ReportFragment)
            5 -> requestChallenge(receiver as SignInPassFragment)
            else -> refreshWebView(receiver as WebViewFeaturesFragment)
        }
    }

    private suspend fun loadAccount(activity: AccountActivity) {
            try {
                val authorization = activity.session.authorization()
                // The blocking execute call runs on the IO dispatcher, and the response is handled
                // after withContext returns to the caller's dispatcher.
                val result = withContext(Dispatchers.IO) {
                    ApiClientFactory.create(activity.session.baseUrl, activity.session.token, true, ChallengeApi::class.java)
                        .getProfile().execute()
                }

                val response = result.body()
                val status = response?.get("status")
                // A missing body, a missing status or a false status all count as failure.
                if (response == null || status == null || !status.asBoolean) {
                    val msgToken = response?.get("message")?.asString.orEmpty()
                    // An HTTP success with a false status uses the body's message; an HTTP error
                    // parses the error body as ErrorResponse and falls back to the body's message
                    // when that parse gives null.
                    val message = if (result.isSuccessful()) {
                        msgToken
                    } else {
                        Gson().fromJson(
                            result.errorBody()?.string(),
                            ErrorResponse::class.java
                        )?.message ?: msgToken
                    }
                    val dialogData = ApiFailureFactory.toErrorJson(message, "")

                    val tokenExpired = dialogData.getString("title") == "Unauthenticated."
                    // An expired token logs out; any other refusal is reported with its message.
                    if (tokenExpired) activity.session.setLoggedIn(false) else activity.session.reportError(dialogData)
                    // Returning here skips navigation, so a refused load leaves the current
                    // destination unchanged.
                    return
                }

                val data = response.get("data")
                // A null data field skips both storing and navigation without reporting anything.
                if (data != null) {
                    activity.session.accountData = Gson().toJson(data)
                    // The data is saved on the session as a JSON string and then parsed back into
                    // Account; APPROVED, PROCESS and REJECTED all give the same destination id,
                    // and any other status, null included, gives the second id.
                    val verifiedStatus = Gson()
                        .fromJson(activity.session.accountData, Account::class.java)
                        .account_verified_status

                    // navigation destination by verification status
                    val menuId = when (verifiedStatus) {
                        "APPROVED" -> {
                            2131361901
                        }
                        "PROCESS" -> 2131361901
                        "REJECTED" -> 2131361901
                        else -> 2131361902
                    }

                    // When navController is null, no navigation happens.
                    activity.navController?.navigate(menuId, null, null)
                }
            } catch (e: Exception) {
                // Any exception from building the client, running the request or parsing is
                // reported, and the app then navigates to a fixed fallback destination.
                activity.session.reportError(
                    ApiFailureFactory.create("get:/customer", e)
                )

                activity.navController?.navigate(2131362643, null, null)
            }
        }

    private suspend fun upgradeAccount(fragment: AccountUpgradeFragment) {
            try {
                val authorization = fragment.accountRepository.authorization()
                val result = withContext(Dispatchers.IO) {
                    ApiClientFactory.create(fragment.accountRepository.baseUrl, fragment.accountRepository.token, true, ChallengeApi::class.java)
                        .upgrade().execute()
                }

                val response = result.body()
                val status = response?.get("status")
                // On success the body's message is shown in a success-style dialog; every other
                // outcome falls through to an error-style dialog.
                if (response != null && status != null && status.asBoolean) {
                    val success = response.get("message")?.asString.orEmpty()
                    fragment.dialog?.showMessage("Berhasil", success, "success", null)
                    return
                }

                val msgToken = response?.get("message")?.asString.orEmpty()
                val message = if (result.isSuccessful()) {
                    msgToken
                } else {
                    // Unlike loadAccount, the error body is parsed as DefaultResponse, and a
                    // missing message becomes an empty string instead of the body's message.
                    Gson().fromJson(
                        result.errorBody()?.string(),
                        DefaultResponse::class.java
                    )?.message.orEmpty()
                }

                fragment.dialog?.showMessage("Gagal", message, "error", null)
            } catch (e: Exception) {
                // On an exception the dialog is dismissed instead of showing a message, and the
                // failure goes to the repository's error reporter.
                fragment.dialog?.dismiss()
                fragment.accountRepository.reportError(
                    ApiFailureFactory.create("POST:/upgrade", e)
                )
            }
        }

    private suspend fun readCache(holder: DataStoreHolder): Any? {
                // The holder's store must be a preferences DataStore, or the cast throws
                // ClassCastException.
                val data = (holder.store as DataStore<Preferences>).data
                // Only the first emitted snapshot is read; if the flow completes without emitting,
                // the result is an empty map.
                val cachingMap = data.firstOrNull()
                return cachingMap?.asMap() ?: emptyMap<Preferences.Key<*>, Any>()
            }

    private suspend fun closePurchase(fragment: PurchaseOmniFragment) {
            // delay is cancellable, so if the coroutine is cancelled within the half second, the
            // sheet is never dismissed.
            delay(500)
            fragment.bottomSheet?.dismiss(false, false)
        }

    private suspend fun loadReportCategories(fragment: ReportFragment) {
        try {
            val authorization = fragment.accountRepository.authorization()
            val result = withContext(Dispatchers.IO) {
                ApiClientFactory.create(fragment.accountRepository.baseUrl, fragment.accountRepository.token, true, ApiService::class.java)
                    .getReportCategories().execute()
            }

            val response = result.body()
            val status = response?.get("status")
            if (response != null && status != null && status.asBoolean) {
                fragment.loadingDialog?.dismiss()
                // The loading dialog closes first, and then the whole JSON body is parsed again
                // into ResponseReport.
                val report = Gson().fromJson(response.toString(), ResponseReport::class.java)
                val categories = report.categories
                // A null category list leaves the existing rows untouched.
                if (categories != null) {
                    // The list is cleared and a full change is signalled before any insert, so old
                    // rows never mix with the new ones.
                    val adapter = fragment.sheet.adapter as MultiTypeAdapter
                    (adapter.data as ArrayList<Any>).clear()
                    adapter.notifyDataSetChanged()
                    for (category in categories) {
                        val detail = Detail(category.key, category.label)
                        val items = adapter.data as ArrayList<Any>
                        // Each category is appended at the end and announced as one inserted item;
                        // with three categories the inserts land at positions 0, 1 and 2.
                        val start = items.size
                        items.add(detail)
                        adapter.notifyItemRangeInserted(start, 1)
                    }
                }

                return
            }

            val msgToken = response?.get("message")?.asString.orEmpty()
            val message = if (result.isSuccessful()) {
                msgToken
            } else {
                Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)?.message.orEmpty()
            }
            // On failure the loading dialog is reused to show the message instead of being
            // dismissed.
            fragment.loadingDialog?.showMessage("Gagal", message, "error", null)
        } catch (e: Exception) {
            fragment.loadingDialog?.dismiss()
            fragment.accountRepository.reportError(
                ApiFailureFactory.create("GET:/report-categories", e)
            )
        }
    }

    private suspend fun requestChallenge(fragment: SignInPassFragment) {
        // All the work is in the view model, which receives the fragment's repository, and its
        // exceptions reach the launching coroutine.
        fragment.getPassViewModel().requestChallenge(fragment.accountRepository)
    }

    private suspend fun refreshWebView(fragment: WebViewFeaturesFragment) {
            // The refresh indicator stays visible for one second and is then hidden, unless the
            // coroutine is cancelled during the wait.
            delay(1000)
            fragment.swipeRefreshWebviewFeatures.setRefreshing(false)
        }

}
