/*
 * Suspending handlers in this code each run a request or storage task on the IO dispatcher through
 * withContext, then resume in the caller's context to update a fragment, activity or view model
 * with the result. Many of them read a JSON body whose boolean "status" decides success. On
 * failure the shown message is the body's "message", replaced by the message Gson parses from the
 * error body when the HTTP call itself failed. Exceptions are usually caught and passed to
 * reportError through apiError with a method-and-path label. A few helpers do other work: they
 * guard a DataStore edit against nested calls, read one preference, forward a Flow into a
 * producer, or insist on a transaction element in the context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.MainActivity
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.ContactCenter
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Info
import id.lanmerio.whitelabel.modelnetwork.ListInfo
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.ResponseBank
import id.lanmerio.whitelabel.modelnetwork.ResponseContact
import id.lanmerio.whitelabel.modelnetwork.ResponseContactCenter
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry
import id.lanmerio.whitelabel.modelnetwork.ResponseVerifyMethod
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment
import id.lanmerio.whitelabel.view.account.AccountOutletFragment
import id.lanmerio.whitelabel.view.account.AccountPinFragment
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import id.lanmerio.whitelabel.view.account.CameraActivity
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import id.lanmerio.whitelabel.view.helper.AboutAppFragment
import id.lanmerio.whitelabel.view.helper.ContactUsFragment
import id.lanmerio.whitelabel.view.helper.PageErrorFragment
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Fetches the settings payload and, when status is true, fills three TextViews of the given view
 * with the description, the prefixed email and the prefixed phone. The loading dialog is dismissed
 * before the fields are read. A missing key makes asString throw, which goes to the catch; the
 * catch dismisses the dialog again and reports the error.
 */
suspend fun loadAboutApp(fragment: AboutAppFragment, view: View) {
    try {
        // withContext moves only the task to the IO dispatcher and resumes here with its result,
        // so the view updates below run in the caller's context.
        val result = withContext(Dispatchers.IO, CoroutineTask(fragment, null, 0))
        val json = result.body()
        // Only a literal true counts as success. A null body, a missing status or false all take
        // the failure branch.
        if (json?.get("status")?.asBoolean == true) {
            fragment.loadingDialog?.dismiss()
            val data = json.get("data")?.asJsonObject
            if (data != null) {
                val email = "Email : " + data.get("email").asString
                val phone = "Kontak : " + data.get("phone").asString
                val description = data.get("description").asString
                view.findViewById<TextView>(2131363141)?.text = description
                view.findViewById<TextView>(2131363149)?.text = email
                view.findViewById<TextView>(2131363144)?.text = phone
            }
        } else {
            // The body's message is the default. When the HTTP call failed it is replaced by the
            // parsed error body's message, or by an empty string when that parse yields null.
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                msg = errorResponse?.message ?: ""
            }
            fragment.loadingDialog?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        fragment.loadingDialog?.dismiss()
        fragment.session.reportError(apiError("GET:/setting", e))
    }
}
/**
 * Verifies a login with the stored OTP and password. The identifier is the phone, or the email
 * when no phone is set. On HTTP success it copies the access token, session id and customer JSON
 * from data into the session.
 */
suspend fun handleLoginVerify(fragment: SignUpPassFragment) {
    try {
        val applicationClient = fragment.session.client.value
        // Method comes from the same null check as identifier, so the pair always matches: a
        // non-null phone gives "phone", otherwise the email is sent with "email".
        val identifier = fragment.phone ?: fragment.email
        val method = if (fragment.phone != null) "phone" else "email"
        val password = applicationClient?.userInfo?.password
        val otp = applicationClient?.userInfo?.otp
        val accessToken = fragment.arguments?.getString("accessToken")

        val result = withContext(
            Dispatchers.IO,
            LoginVerifyTask(fragment, otp, identifier, method, password, accessToken, null, 3)
        )
        val responseBody = result.body()
        // Success here is the HTTP status alone, not a status field in the body. A missing
        // access_token or session_id becomes an empty string, while customer may stay null.
        if (result.isSuccessful) {
            fragment.progressDialog?.dismiss()
            fragment.session.setClient(applicationClient)
            val b = fragment.session
            val data = responseBody?.getAsJsonObject("data")?.get("access_token")?.asString
            b.accessToken = data ?: ""

            val u = fragment.session
            u.sessionId = responseBody?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""

            val y = fragment.session
            val customer = responseBody?.getAsJsonObject("data")?.get("customer")?.toString()
            y.userInfoString = customer

            // When any Firebase app is initialised, the FCM token request takes over and the
            // function returns before the setLoggedIn call below. Without Firebase, login is
            // marked directly.
            if (FirebaseApp.getApps(fragment.requireContext().applicationContext).isNotEmpty()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(CallbackDispatcher(27, fragment) as OnCompleteListener<String>)
                return
            }
            fragment.session.setLoggedIn(true)
            return
        }

        // On HTTP failure the message starts empty and is replaced only by a non-null message from
        // the parsed error body.
        var msg = ""
        val errorBody = result.errorBody()?.string()
        val gson = Gson()
        val errorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
        errorResponse?.message?.let {
            msg = it
        }
        fragment.progressDialog?.showMessage("Gagal", msg, "error", null)

    } catch (e: Exception) {
        fragment.progressDialog?.dismiss()
        fragment.session.reportError(apiError("POST:/auth/login/verify", e))
    }
}
/**
 * Runs the register OTP request for the view model and reports the outcome through its holders.
 * stateMutable receives false in every path. cityMutable receives the pair ("createPin", null) on
 * success, and zipMutable receives the error details otherwise.
 */
suspend fun handleRegisterOtp(
    at: RegistrationViewModel,
    a: AccountRepository
) {
    val r = at.zipMutable
    val n = at.stateMutable
    try {
        val result = withContext(Dispatchers.IO, CoroutineTask(at, null, 7))

        if (result.isSuccessful) {
            n.k(false)
            at.cityMutable.k(Pair("createPin", null))
        } else {
            n.k(false)
            val gson = Gson()
            val errorResponse =
                gson.fromJson(result.errorBody()?.string(), ErrorResponse::class.java)

            // Field-level errors are preferred over the top-level message. A missing message falls
            // back to "Unknown error".
            if (errorResponse.errors != null) {
                r.k(errorResponse.errors)
            } else {
                r.k(errorResponse.message ?: "Unknown error")
            }
        }
    } catch (e: Exception) {
        n.k(false)
        // The catch passes on the exception message, which may be null, and reports it under the
        // request-otp label.
        r.k(e.message)
        a.reportError(apiError("POST:/auth/register/request-otp", e))
    }
}
/**
 * Reads three amounts from the settings data as longs and formats each with
 * MiscUtils.formatCurrency, passing true. The two referral bonuses go into the description views
 * and the upgrade price goes onto the button.
 */
suspend fun loadUpgradeSettings(f: AccountUpgradeFragment, view: View) {
    try {
        val result = withContext(Dispatchers.IO, CoroutineTask(f, null, 1))
        val b = result.body()
        if (b?.get("status")?.asBoolean == true) {

            val data = b.get("data")?.asJsonObject
            if (data != null) {
                val i = data.get("komisi_transaction_referral_premium").asLong
                val u = data.get("komisi_upgrade_premium_from_referral").asLong
                val o = data.get("biaya_upgrade_premium").asLong

                val sI = "Bonus Referral ${MiscUtils.formatCurrency(i, true)}"
                val sU = "Bonus Referral ${MiscUtils.formatCurrency(u, true)}"
                val sO = "Upgrade Seharga ${MiscUtils.formatCurrency(o, true)}"

                view.findViewById<TextView>(R.id.tv_title_description)?.text = sI
                view.findViewById<TextView>(R.id.tv_description_upgrade)?.text = sU
                view.findViewById<MaterialButton>(R.id.btn_upgrade_premium)?.text = sO

                // The click listener is attached only when data is present, after the button text
                // has been set.
                view.findViewById<MaterialButton>(R.id.btn_upgrade_premium)?.setOnClickListener(ActionClickListener(2, f))
            }
            // The dialog is dismissed whenever status is true, even when data is absent and no
            // text was set.
            f.dialog?.dismiss()
        } else {
            var msg = b?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                msg = errorResponse?.message ?: ""
            }
            f.dialog?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        f.dialog?.dismiss()
        f.session.reportError(apiError("GET:/setting", e))
    }
}
/**
 * Runs a task on the captured file, treats its result as a File, and hands the file URI and the
 * activity's photoLabel back through RESULT_OK before finishing the activity.
 */
suspend fun saveCapturedPhoto(activity: CameraActivity, file: File) {
    try {
        // The cast to a plain CoroutineScope block makes withContext return Any?. If the task
        // returns anything other than a File, the later cast throws ClassCastException, and the
        // catch shows it through showError.
        val photo = withContext(Dispatchers.IO, CoroutineTask(file, null, 2) as suspend CoroutineScope.() -> Any?)
        val l = Uri.fromFile(photo as File)

        val b = Bundle()
        b.putString("location", l.toString())
        b.putString("filename", activity.photoLabel)

        val i = Intent()
        i.putExtras(b)
        activity.setResult(Activity.RESULT_OK, i)
        activity.finish()
    } catch (e: Exception) {
        activity.showError("Photo capture failed: ${e.message}")
    }
}
/**
 * Loads contact-center entries, caches the raw JSON under "customerService" in the "application"
 * shared preferences, and appends the parsed entries to the fragment's adapter.
 */
suspend fun loadContacts(f: ContactUsFragment, v: View) {
    try {
        val result = withContext(Dispatchers.IO, CoroutineTask(f, null, 3))
        // If the view is detached when the response arrives, the fragment's loadContacts is
        // started again with the same view instead of the UI being touched.
        if (v.isAttachedToWindow) {
            val b = result.body()
            if (b?.get("status")?.asBoolean == true) {
                val sharedPref = v.context.getSharedPreferences("application", Context.MODE_PRIVATE)
                with (sharedPref.edit()) {
                    putString("customerService", b.toString())
                    // commit writes synchronously, so the cache is on disk before parsing
                    // continues. apply would return before the write finished.
                    commit()
                }
                val response: ResponseContactCenter = Gson().fromJson(b.toString(), ResponseContactCenter::class.java)
                val i = f.contactAdapter
                if (i != null) {
                    val data = response.data
                    // Items are appended to the adapter's existing list, then the inserted range
                    // starting at 0 with the page size is notified.
                    @Suppress("UNCHECKED_CAST")
                    (i.data as ArrayList<ContactCenter>).addAll(data)
                    i.notifyItemRangeInserted(0, data.size)
                }
                // The empty-state views are only made visible here; nothing in this function hides
                // them again.
                if (response.data.isEmpty()) {
                    v.findViewById<TextView>(R.id.tv_empty_source)?.visibility = View.VISIBLE
                    v.findViewById<TextView>(R.id.tv_message)?.visibility = View.VISIBLE
                }
            }
        } else {
            f.loadContacts(v)
        }
    } catch (e: Exception) {
        // A failure is retried through loadContacts only while the view is attached, so detaching
        // the view ends the retries.
        if (v.isAttachedToWindow) {
            f.loadContacts(v)
        }
    }
}
/**
 * Builds an ApiService client from the repository's base URL and the token, then runs getInfoById
 * with execute, which blocks until the response arrives. baseUrl!! throws NullPointerException
 * when no base URL is set.
 */
fun requestById(viewModel: AccountRepository, token: String, id: Int) =
    ApiClientFactory.create(viewModel.baseUrl!!, token, true, ApiService::class.java).getInfoById(id).execute()
/**
 * Loads one page of contacts and merges it into contactsResult. The loading holder is set to true
 * around the call, and hasNextPage is raised when data.next_page_url is present.
 */
suspend fun loadContactList(
    a: AccountRepository,
    b: ContactViewModel
) {
    val s = b.loading

    try {
        s.l(true)

        val auth = a.authorization()

        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(a, auth, b, null, 5))
        val json = result.body()

        // Only an object-valued data is parsed. For any other shape the loading holder keeps true,
        // because false is passed to it only inside this branch or in the catch.
        if (json?.get("data")?.isJsonObject == true) {
            val r = Gson().fromJson(
                result.body()?.toString(),
                ResponseContact::class.java
            )

            val d = r.data.data
            val l = b.contactsResult
            // New items are appended whenever the current list is non-empty; otherwise the page
            // replaces the list.
            if ((l.value as ArrayList<*>?)?.isNotEmpty() == true) {
                @Suppress("UNCHECKED_CAST")
                (l.value as ArrayList<Any?>?)?.addAll(d)
                // After the in-place append, the same list instance, now longer, is passed back to
                // contactsResult.
                l.l(l.value)
            } else {
                l.l(d)
            }
            s.l(false)
            // This is the only place hasNextPage is set, and only to true; a last page leaves its
            // earlier value unchanged.
            if (r.data.next_page_url != null) {
                b.hasNextPage.l(true)
            }
        }
    } catch (e: Exception) {
        s.l(false)
        a.reportError(apiError("GET:/api/cf/contacts", e))
    }
}
/**
 * Delegates to MigrationRunner, with the list first and the API second.
 */
suspend fun runMigrations(api: MigrationApi, migrations: List<*>) {
    MigrationRunner.runMigrations(migrations, api)
}
/**
 * Applies the block to the stored value and returns whatever the block returns.
 */
suspend fun invokeBlock(o: StoredData, b: suspend (Any?) -> Any?): Any? = b(o.value)
/**
 * Collects the flow and sends each element, in order, into the producer's channel. send suspends
 * while the channel is full, so collection waits with it.
 */
suspend fun runBlock(hu: ProducerScope<Any?>, b: Flow<Any?>) {
    b.collect { hu.send(it) }
}
/**
 * Submits a deposit amount. On status true it stores the response data JSON and a result intent on
 * DepositViewModel and sets isDeposit. It then opens a custom tab with checkout_url, or navigates
 * to transfer when that URL is null or blank.
 */
suspend fun submitDeposit(fragment: DepositFeatureFragment, amount: String) {
    try {
        val auth = fragment.session.authorization()

        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(fragment, auth, amount, null, 6))
        val json = result.body()
        if (json?.get("status")?.asBoolean == true) {
            fragment.loadingSheet?.dismiss()

            // viewModelDelegate.value must be a DepositViewModel. Any other type throws
            // ClassCastException, and the catch reports it under the deposit label.
            val p = (fragment.viewModelDelegate.value as DepositViewModel)
            p.dataJson = json.get("data").toString()

            try {
                // The empty catch below means that a failure while building this intent leaves
                // resultIntent at its previous value, and the flow continues to navigation.
                val t = Intent()
                t.putExtra("menu", R.id.nav_transfer)
                t.putExtra("tab", 2)
                p.resultIntent = t
            } catch (e: Exception) {
            }
            (fragment.viewModelDelegate.value as DepositViewModel).isDeposit = true

            // The URL is read through a second body() call. asJsonObject throws if data is not a
            // JSON object.
            val url = result.body()?.get("data")?.asJsonObject?.get("checkout_url")?.asString

            if (url != null && url.isNotBlank()) {
                val b = Bundle()
                b.putString("checkoutUrl", url)
                fragment.findNavController().navigate(R.id.action_global_to_customtab, b, null)
            } else {
                fragment.findNavController().navigate(R.id.action_global_to_transfer, null, null)
            }
        } else {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                // Here the error body is parsed as DefaultResponse rather than ErrorResponse, and
                // a null parse gives an empty message.
                msg = Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)?.message ?: ""
            }
            fragment.loadingSheet?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        fragment.loadingSheet?.dismiss()
        fragment.session.reportError(apiError("POST:/v2/deposit", e))
    }
}
/**
 * Runs one DataStore edit through updateData while a per-holder flag marks an edit as in progress.
 * A call made while that flag reads true is rejected.
 */
suspend fun editPreferences(storage: DataStoreHolder, action: Binder2): Preferences {
    val editing = storage.threadLocal
    // The flag must be checked and set before updateData starts. A nested edit would wait on the
    // outer one, which is itself waiting for the callback to return.
    if (editing.get() == true) {
        throw IllegalStateException(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        )
    }
    editing.set(true)
    try {
        // The action is wrapped twice before it reaches updateData. The cast relies on the store
        // holding Preferences values.
        return storage.store.updateData(TransformTask(ApiRequestLambda(action, null, 7), null, 1)) as Preferences
    } finally {
        // finally clears the flag even when updateData throws, so a failed edit does not block
        // every later one.
        editing.set(false)
    }
}
/**
 * Looks the key up in the store's first snapshot. A byte array comes back as a copy, so callers
 * cannot change the stored array. A missing key or an empty store yields -1L, and any other value
 * is returned unchanged. A stored -1L is therefore indistinguishable from an absent key.
 */
suspend fun readPreferenceValue(k: Preferences.Key<*>, tb: DataStoreHolder): Any {
    // firstOrNull returns null when the flow completes empty, which leads to the -1L case below.
    val p = tb.store.data.firstOrNull() as Preferences?
    return when (val value = p?.asMap()?.get(k)) {
        is ByteArray -> value.copyOf()
        null -> -1L
        else -> value
    }
}
/**
 * Clears idSource, prepares the info sheet and shows it under the tag "sheet_info". It then loads
 * one info entry by id and fills the sheet with its title and content, or with an error message.
 */
suspend fun loadInfoSheet(activity: MainActivity, id: Number) {
    try {
        activity.getTransferViewModel().idSource.l(null)
        activity.infoSheet?.prepare()
        activity.infoSheet?.show(activity.supportFragmentManager, "sheet_info")

        val result = withContext(Dispatchers.IO, ApiRequestLambda(activity, id, null, 9))
        val json = result.body()
        if (json?.get("status")?.asBoolean == true) {
            // The entry comes from the top-level "info" key, not "data". A null parse leaves the
            // sheet in its prepared state.
            val i = Gson().fromJson(json.get("info")?.toString(),
                Info::class.java)
            if (i != null) {
                activity.infoSheet?.showMessage(i.title, i.content, "info", null)
            }
        } else {
            val msg = json?.get("message")?.asString ?: ""
            activity.infoSheet?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        // Exceptions are shown in the same sheet instead of being reported, with "Error" when the
        // exception has no message.
        activity.infoSheet?.showMessage("Gagal", e.message ?: "Error", "error", null)
    }
}
/**
 * Loads the info list for the data source and passes a fresh ArrayList to setInformation.
 * hasNextPage is raised when next_page_url is present and not JSON null.
 */
suspend fun loadInfoList(
    a: AccountRepository,
    b: DataSource
) {
    val s = b.loading

    try {
        s.l(true)

        val auth = a.authorization()

        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(a, auth, b, null, 10))
        val json = result.body()

        // Only an array-valued data is parsed. The catch below reports the error and leaves the
        // loading holder as it was.
        if (json?.get("data")?.isJsonArray == true) {
            val r = Gson().fromJson(
                json.toString(),
                ListInfo::class.java
            )

            val d = r.data
            // orEmpty turns a null list into an empty one, so setInformation receives a list in
            // every case.
            b.setInformation(ArrayList(d.orEmpty()))
            s.l(false)
            // next_page_url is read at the top level of the body here, whereas loadContactList
            // reads it inside data.
            val nextPage = json.get("next_page_url")
            if (nextPage != null && !nextPage.isJsonNull) {
                b.hasNextPage.l(true)
            }
        }
    } catch (e: Exception) {
        a.reportError(apiError("get:/info", e))
    }
}
/**
 * Re-fetches the user profile with loading shown. On success it saves the profile, marks the user
 * logged in, requests a push token when Firebase is set up and a saved session exists, and
 * restarts MainActivity with login true.
 */
suspend fun retryPage(fragment: PageErrorFragment, ctx: Context) {
    try {
        fragment.session.setLoading(true)
        val auth = fragment.session.authorization()

        val result = withContext(Dispatchers.IO, ApiRequestLambda(fragment, auth, null, 10))
        // Loading is cleared as soon as the response arrives, before any parsing, and again in the
        // catch.
        fragment.session.setLoading(false)
        val json = result.body()
        if (json?.get("status")?.asBoolean == true) {
            val d = json.get("data")
            if (d != null) {
                fragment.session.userInfoString = Gson().toJson(d)
                fragment.session.saveUserInfo()
                // setLoggedIn runs only when loginResult is null or false, so it is not repeated
                // once the value is already true.
                if (fragment.session.loginResult.value == null || fragment.session.loginResult.value == false) {
                    fragment.session.setLoggedIn(true)
                }
                if (FirebaseApp.getApps(ctx.applicationContext).isNotEmpty()) {
                    val pref = ctx.getSharedPreferences("account", Context.MODE_PRIVATE)
                    // The session id comes from the "session" key of the "account" preferences.
                    // Without it no token request is made, but the restart below still happens.
                    val session = pref.getString("session", null)
                    if (session != null) {
                        fragment.session.sessionId = session
                        FirebaseMessaging.getInstance().token.addOnCompleteListener(CallbackDispatcher(23, fragment) as OnCompleteListener<String>)
                    }
                }

                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                intent.putExtra("userInfoString", fragment.session.userInfoString)
                intent.putExtra("login", true)
                // These flags clear the existing task and start MainActivity as a new task without
                // a transition, so back navigation cannot return to this page.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                fragment.startActivity(intent)
            }
        } else {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                errorResponse?.message?.let {
                    msg = it
                }
            }

            // ErrorFactory.parse receives the message, and only a parsed title equal to
            // "Unauthenticated." restarts MainActivity with login false. Any other failure leaves
            // the page as it is.
            val w = ErrorFactory.parse(msg, "")
            if (w.getString("title") == "Unauthenticated.") {
                val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                intent.putExtra("userInfoString", fragment.session.userInfoString)
                intent.putExtra("login", false)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                fragment.startActivity(intent)
            }
        }
    } catch (e: Exception) {
        fragment.session.setLoading(false)
        println(e.message ?: "Error")
    }
}
/**
 * Runs the omni inquiry with the session base URL, the token and the given string. On success it
 * turns the response into a confirmation sheet holding the detail rows, the price and the invoice.
 */
suspend fun loadOmniInquiry(fragment: PurchaseOmniFragment, u: String) {
    try {
        val auth = fragment.session.authorization()
        val baseUrl = fragment.session.baseUrl
        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(baseUrl, auth, u, null, 11))
        val json1 = result.body()

        if (json1?.get("status")?.asBoolean == true) {
            fragment.bottomSheet?.dismiss(false, false)

            // Gson parses the JsonObject directly. Each detail is copied into a new
            // ArrayList<Detail>, and price is passed as a string, or null when it is absent.
            val pr = Gson().fromJson(json1, ResponseOmniinquiry::class.java)
            val de = ArrayList<Detail>()
            for (d in pr.detail) {
                de.add(d)
            }

            val p = fragment.bottomSheet
            // A sheet that is already showing is not shown again.
            if (p != null && !p.isAddedToHost) {
                fragment.bottomSheet?.showConfirmDialog(
                    fragment.account,
                    de,
                    pr.price?.toString(),
                    pr.invoice,
                    ""
                )
                // Back presses and touches outside the sheet do not dismiss this confirmation.
                fragment.bottomSheet?.dialog?.setCancelable(false)
                fragment.bottomSheet?.dialog?.setCanceledOnTouchOutside(false)
                fragment.bottomSheet?.show(false, false)
            }
        } else {
            var msg = json1?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)
                msg = errorResponse?.message ?: ""
            }
            fragment.bottomSheet?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        fragment.bottomSheet?.showMessage("Gagal", e.message ?: "Error", "error", null)
    }
}
/**
 * Pays the invoice of the stored inquiry with the given pass. On status true it shows the success
 * message with CallbackDispatcher2 as its callback and passes 1 to updateStatus.
 */
suspend fun payPascabayar(fragment: PurchasePascabayarFragment, pass: String) {
    try {
        val data = fragment.viewModel.inquiry
        // When no inquiry is stored, the invoice is null and is still passed to the task.
        val invoice = data?.invoice
        val auth = fragment.session.authorization()
        val result = withContext(Dispatchers.IO, PaymentSubmitCoroutine(fragment, auth, pass, invoice, null, 2))
        val json = result.body()

        if (json?.get("status")?.asBoolean == true) {
            val l = json.get("message")?.asString ?: ""
            fragment.bottomSheet?.dismiss(false, false)
            fragment.bottomSheet?.showMessage("Berhasil", l, "success", CallbackDispatcher2(28, fragment))
            fragment.viewModel.updateStatus(1)
        } else {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val gson = Gson()
                val errorResponse = gson.fromJson(result.errorBody()?.string(), DefaultResponse::class.java)
                val description = errorResponse?.data?.get("description")?.asString
                // On HTTP failure the message prefers data.description, then the response message,
                // then an empty string. For example, an error body with data {description: "X"}
                // and message "Y" shows "X".
                msg = when {
                    description != null -> description
                    errorResponse != null -> errorResponse.message ?: ""
                    else -> ""
                }
            }
            fragment.bottomSheet?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        // The catch dismisses the sheet and reports the error instead of showing the exception
        // message.
        fragment.bottomSheet?.dismiss(false, false)
        fragment.session.reportError(apiError("POST:/pascabayar/paybill", e))
    }
}
/**
 * Runs the prepaid inquiry with the given pass and shows three copyable detail rows. The rows are
 * the entered number and the values under nama_pelanggan and tarif_daya, and either of the last
 * two may be null.
 */
suspend fun inquirePrabayar(fragment: PurchasePrabayarFragment, pass: String) {
    try {
        val result = withContext(Dispatchers.IO, ApiRequestLambda(fragment, pass, null, 11))
        val json = result.body()

        if (json?.get("status")?.asBoolean == true) {
            val n = json.get("data")?.asJsonObject?.get("nama_pelanggan")?.asString
            val t = json.get("data")?.asJsonObject?.get("tarif_daya")?.asString

            // The first row's number is read from destinationNumber when the response arrives.
            val l = arrayListOf(
                Detail(
                    "No. Pengisian",
                    fragment.destinationNumber.text.toString(),
                    isCopy = true
                ),
                Detail("Nama Pelanggan", n, isCopy = true),
                Detail("Tarif Daya", t, isCopy = true)
            )

            fragment.dialogManager?.dismissLoading()
            fragment.purchaseSheet?.showInfoDialog(l)
            fragment.purchaseSheet?.show(true, true)
        } else {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val r = Gson().fromJson(result.errorBody()?.string(), DefaultResponse::class.java)
                msg = r?.message ?: ""
            }
            fragment.dialogManager?.showAlert("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        fragment.dialogManager?.showAlert("Gagal", e.message ?: "Error", "error", null)
    }
}
/**
 * Asks OmniCheckTask whether the omni path applies. If it does and the operator has a non-empty
 * url_omni, it navigates to the omni purchase screen with the title, both URLs and the entered
 * number. Otherwise it stores the operator and loads its products by operator_id.
 */
suspend fun selectOperator(fragment: PurchasePrabayarFragment, item: Operator) {
    // This call is outside any try, so an exception from the task propagates to the caller.
    val isOmni = withContext(Dispatchers.IO, OmniCheckTask(fragment, null, 2))
    // A true check with a null or empty url_omni still falls back to loading products.
    if (isOmni && item.url_omni != null && item.url_omni != "") {
        val b = Bundle()
        b.putString("title", item.product_name)
        b.putString("url", item.url_omni)
        b.putString("url_omni_payment", item.url_omni_payment)
        b.putString("phone_number", fragment.destinationNumber.text.toString())
        fragment.findNavController().navigate(
            R.id.action_global_to_purchase_omni,
            b,
            null
        )
    } else {
        fragment.viewModel.selectedOperator.l(item)
        val j = JsonObject()
        j.addProperty("operator_id", item.id)
        fragment.viewModel.loadProducts(fragment.session, j)
    }
}
// Runs the block only inside a transaction context.
suspend fun requireTransactionElement(scope: CoroutineScope, block: SuspendBlock): Any? {
    // The key is looked up in the context of the scope passed in, so that scope, not the caller's
    // coroutine, decides whether the block runs.
    if (scope.coroutineContext[TransactionElement.Key] != null) {
        return block.run()
    }
    throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
}
/**
 * Fetches the payment banks and sets the banks holder only when the parsed data is non-null.
 */
suspend fun loadBanks(a: AccountRepository, b: DepositViewModel) {
    try {
        val auth = a.authorization()
        val result = withContext(Dispatchers.IO, PaymentRequestTask(3, null, a, auth))
        val json = result.body()
        // A null body becomes the string "null", which Gson parses to null. Reading data then
        // throws, and the catch reports the error under the payment label.
        val bal = Gson().fromJson(
            json.toString(),
            ResponseBank::class.java
        ).data
        if (bal != null) {
            b.banks.l(bal)
        }
    } catch (e: Exception) {
        a.reportError(apiError("GET:/v2/payment", e))
    }
}
/**
 * Sends the given JSON through the task and prints any failure message. Afterwards it marks the
 * user logged in whether the call succeeded, failed or threw.
 */
suspend fun checkPaymentStatus(a: AccountRepository, b: JsonObject) {
    val s = a.loginResult
    try {
        val result = withContext(Dispatchers.IO, ApiRequestLambda(a, b, null, 13))
        val json = result.body()
        if (json?.get("status")?.asBoolean != true) {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                errorResponse?.message?.let {
                    msg = it
                }
            }
            println(msg)
        }
        // loginResult is read after the request finishes, and setLoggedIn runs only when it is not
        // true at that point.
        if (s.value != true) {
            a.setLoggedIn(true)
        }
    } catch (e: Exception) {
        println(e.message ?: "Error")
        if (s.value != true) {
            a.setLoggedIn(true)
        }
    }
}
/**
 * Runs the registration task for the challenge view model and sorts the outcome. HTTP errors go to
 * errorMessage, and a challenge code goes to parseChallengeResponse. A false status shows the body
 * message, and success stores the tokens in the repository.
 */
suspend fun requestOtpRetry(
    a: AccountRepository,
    b: ChallengeViewModel
) {
    val s = a.loginResult
    val j = b.isSuccess
    val n = b.errorMessage
    try {
        val result = withContext(Dispatchers.IO, RegisterTask(b, null, 1))
        if (!result.isSuccessful) {
            // A 429 with a numeric Retry-After shows the wait in seconds; for example, a header of
            // "30" gives a message containing 30. A date-form header does not parse as an Int, so
            // the message comes from the error body instead.
            val retryAfterHeader = result.headers()["Retry-After"]
            val retryAfterSeconds = retryAfterHeader?.toIntOrNull()

            if (result.code() == 429 && retryAfterSeconds != null) {
                n.k("Melebihi batas, coba lagi dalam $retryAfterSeconds detik.")
            } else {
                val gson = Gson()
                val errorResponse = gson.fromJson(result.errorBody()?.string(), ErrorResponse::class.java)

                // errors is shown through its toString, so a map or a list appears in that raw
                // form.
                if (errorResponse.errors != null) {
                    n.k(errorResponse.errors.toString())
                } else {
                    n.k(errorResponse.message ?: "Unknown error")
                }
            }
            return
        }

        val json = result.body()
        val errorCode = json
            ?.get("data")
            ?.asJsonObject
            ?.get("err_code")
            ?.asString

        // The code strings are compared exactly as the server sends them; any other refusal, or no
        // body, shows the server's message.
        if (errorCode == "CHALENGE_EXPIRED") {
            b.parseChallengeResponse(json)
            return
        }
        // Both challenge codes hand the whole body to handleChallenge. Only the branches below
        // clear the loading flag, and only the last stores tokens.
        if (errorCode == "PASS_INVALID") {
            b.parseChallengeResponse(json)
        } else if (json?.get("status")?.asBoolean != true) {
            j.k(false)
            n.k(json?.get("message")?.asString ?: "Unknown error")
        } else {
            j.k(false)
            // Each field is read from data separately, with an empty string for a missing
            // access_token or session_id and null for a missing customer.
            a.accessToken = json?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
            a.sessionId = json?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
            a.userInfoString = json?.getAsJsonObject("data")?.get("customer")?.toString()
            if (s.value == null || s.value == false) {
                a.setLoggedIn(true)
            }
        }
    } catch (e: Exception) {
        j.k(false)
        n.k(e.message)
        a.reportError(apiError("POST:/auth/register/request-otp", e))
    }
}
/**
 * Sends the given token to the gmail sync call. The success message comes from the response body,
 * and the failure message comes from the error body when it has one.
 */
suspend fun syncGmail(fragment: AccountFragment, token: Any) {
    try {
        val auth = fragment.session.authorization()
        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(fragment, auth, token, null, 1))
        val p = result.isSuccessful
        val json = result.body()
        val msg: String = json?.get("message")?.asString ?: ""
        if (p) {
            fragment.messageSheet?.showMessage("Berhasil", msg, "success", null)
        } else {
            // finalMsg starts as the body message and is replaced only by a non-null message from
            // the parsed error body.
            var finalMsg = msg
            if (!result.isSuccessful) {
                val gson = Gson()
                val errorResponse = gson.fromJson(
                    result.errorBody()?.string(),
                    DefaultResponse::class.java
                )
                errorResponse?.message?.let {
                    finalMsg = it
                }
            }
            fragment.messageSheet?.showMessage("Gagal", finalMsg, "error", null)
        }
    } catch (e: Exception) {
        fragment.messageSheet?.dismiss()
        fragment.session.reportError(apiError("POST:/customer/gmail_sync", e))
    }
}
/**
 * Sends the text of the edit field to the delete call. On status true it shows the message, or a
 * fixed text when the message is missing, and then schedules DelayedAction.
 */
suspend fun deleteAccount(fragment: AccountDeleteFragment, ed: TextInputEditText) {
    try {
        val auth = fragment.session.authorization()
        val p = ed.text.toString()

        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(fragment, auth, p, null, 0))
        val json = result.body()

        if (json?.get("status")?.asBoolean == true) {
            val msg = json.get("message")?.asString ?: "Berhasil menghapus akun"
            fragment.progressDialog?.showMessage("Berhasil", msg, "success", null)

            // The Handler is bound to the main looper, so DelayedAction runs on the UI thread
            // about 3000 ms after the message appears, whichever dispatcher resumed this function.
            Handler(Looper.getMainLooper()).postDelayed(DelayedAction(0, fragment), 3000L)
        } else {
            var msg = json?.get("message")?.asString ?: ""
            if (!result.isSuccessful) {
                val errorResponse = Gson().fromJson(result.errorBody()?.string(), ErrorResponse::class.java)
                errorResponse?.message?.let {
                    msg = it
                }
            }
            fragment.progressDialog?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        fragment.progressDialog?.dismiss()
        fragment.session.reportError(apiError("POST:/auth/delete", e))
    }
}
/**
 * Submits outlet data. On a non-true status it builds an error text from the error body. On
 * success it refreshes the session, updates brand_image in the cached user JSON and shows the
 * server message.
 */
suspend fun updateOutlet(f: AccountOutletFragment, r: String) {
    try {
        val auth = f.session.authorization()
        val result = withContext(Dispatchers.IO, ApiCallCoroutine2(f, auth, r, null, 3))
        val m = result.body()
        if (m?.get("status")?.asBoolean != true) {
            // Reading the error body has its own guard, so a read failure is logged and the code
            // falls through to the body message below.
            val rawError: String? = try {
                result.errorBody()?.string()
            } catch (e: Exception) {
                Log.e("AccountOutletFragment", "Error reading error body", e)
                null
            }
            var errorText: String = if (rawError != null && !rawError.isBlank()) {
                try {
                    val errorJson = Gson().fromJson(rawError, JsonObject::class.java)
                    val message = errorJson.get("message")?.asString ?: ""
                    if (errorJson.has("errors")) {
                        val errors = errorJson.getAsJsonObject("errors")
                        // Field errors are flattened in entry order, with each array item on its
                        // own line. For example, {"name": ["a", "b"], "city": "c"} gives
                        // "a\nb\nc". An empty errors object falls back to message.
                        if (errors.size() > 0) {
                            val messages = ArrayList<String>()
                            for ((_, value) in errors.entrySet()) {
                                if (value.isJsonArray) {
                                    for (item in value.asJsonArray) {
                                        messages.add(item.asString)
                                    }
                                    continue
                                }
                                messages.add(value.asString)
                            }
                            messages.joinToString("\n")
                        } else {
                            message
                        }
                    } else {
                        message
                    }
                } catch (e: Exception) {
                    Log.e("AccountOutletFragment", "Error parsing error body", e)
                    // An error body that is not valid JSON is shown as its raw text.
                    rawError
                }
            } else {
                ""
            }
            // The body's message fills in only when nothing usable came from the error body.
            if (errorText.length == 0) {
                val body = result.body()
                if (body != null) {
                    errorText = body.get("message")?.asString ?: ""
                }
            }
            f.progressDialog?.showMessage("Gagal", errorText, "error", null)
            return
        }

        f.session.refresh()
        val msg = m.get("message")?.asString ?: ""

        val a = f.session
        if (a.userInfoString != null) {
            try {
                val userInfo = Gson().fromJson(a.userInfoString, JsonObject::class.java)
                // When the fragment holds a brand image, brand_image is set to an empty string.
                // Otherwise the server's value is copied, but only if data contains it.
                if (f.hasBrandImage) {
                    userInfo.addProperty("brand_image", "")
                } else if (m.get("data")?.asJsonObject?.has("brand_image") == true) {
                    userInfo.addProperty(
                        "brand_image",
                        m["data"].asJsonObject["brand_image"].asString
                    )
                }
                a.userInfoString = Gson().toJson(userInfo)
            } catch (e: Exception) {
                Log.e("AccountOutletFragment", "Error updating local cache", e)
            }
        }

        // The flag is reset even when the cache update above failed and was only logged.
        f.hasBrandImage = false

        f.progressDialog?.showMessage("Berhasil", msg, "success", null)
    } catch (e: Exception) {
        f.progressDialog?.dismiss()
        f.session.reportError(apiError("POST:/update-data-outlet", e))
    }
}
/**
 * Sends p through the task. On HTTP success it refreshes the session and shows the body message
 * with DismissAction on the dialog's dismissal. Otherwise it shows the body message, or the error
 * text when the body has none.
 */
suspend fun submitPin(f: AccountPinFragment, p: String) {
    try {
        val result = withContext(Dispatchers.IO, ApiRequestLambda(f, p, null, 2))
        val m = result.body()
        if (result.isSuccessful) {
            f.session.refresh()

            val msg = m?.get("message")?.asString ?: ""
            f.loadingDialog?.showMessage("Berhasil", msg, "success", null)
            f.loadingDialog?.dialog?.setOnDismissListener(DismissAction(f, 0))
        } else {
            val errorText = result.errorBody()?.string()
            // With no body message and a null error body, toString yields the text "null", and
            // that text is shown.
            val msg = m?.get("message")?.asString ?: errorText.toString()
            f.loadingDialog?.showMessage("Gagal", msg, "error", null)
        }
    } catch (e: Exception) {
        f.loadingDialog?.dismiss()
        f.session.reportError(apiError("POST:/pin", e))
    }
}
/**
 * Loads the verification methods and sets source only when status is true and data is non-null.
 * Failures are reported under the "GET:/transaction/transfer" label.
 */
suspend fun loadVerifyMethods(a: AccountRepository, b: AccountVerifyViewModel) {
    try {
        val result = withContext(Dispatchers.IO, CoroutineTask(a, null, 8))
        val json = result.body()

        if (json?.get("status")?.asBoolean == true) {
            val p = Gson().fromJson(
                json.toString(),
                ResponseVerifyMethod::class.java
            ).data
            if (p != null) {
                @Suppress("UNCHECKED_CAST")
                b.source.l(p as ArrayList<VerifyMethod>)
            }
        }
    } catch (e: Exception) {
        a.reportError(apiError("GET:/transaction/transfer", e))
    }
}
