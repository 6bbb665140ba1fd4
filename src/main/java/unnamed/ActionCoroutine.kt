/*
 * Runs one of four UI actions, chosen by an integer case, with five untyped arguments cast to the
 * types that action expects. Three actions run a request on Dispatchers.IO through withContext.
 * They then read the response's body, raw response and error body back on the caller's dispatcher
 * to update views, dialogs, toasts, the stored session or view model holders. The Google sign-in
 * action instead suspends on the credential manager and hands the token to the view model. The
 * case number and the argument order must match, because run casts each argument before any action
 * starts.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import id.lanmerio.whitelabel.component.CpInputEditText
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.modelnetwork.ResponseOmniinquiry
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Holds the case number and five arguments of any type, and runs them as a suspending function of
 * a CoroutineScope. Wrong types fail only when run casts them, with a ClassCastException that is
 * thrown outside every action's try block.
 */
class ActionCoroutine(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The launched forms: the five values, the continuation slot and the case (Google login when left out). */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, arg0, arg1, arg2, arg3, arg4)

    /**
     * The completion argument is ignored by both secondary constructors. Any case number other
     * than 0, 1 or 2 also reaches googleLogin through the else branch.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, completion: Continuation<*>?) :
        this(3, arg0, arg1, arg2, arg3, arg4)

    /**
     * The scope is not used; invoke only forwards to run, so this object can be passed wherever a
     * suspending block taking a CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    // Runs the action selected by caseIndex with the captured arguments.
    suspend fun run() {
        // Only arg3 of case 0 is cast to a nullable type. A null in any other slot fails its
        // non-null cast and propagates from run.
        when (caseIndex) {
            0 -> updateReferral(
                arg0 as AffiliateFragment,
                arg1 as String,
                arg2 as android.app.Dialog,
                arg3 as CpInputEditText?,
                arg4 as MaterialButton
            )

            1 -> fetchInquiry(
                arg0 as PurchasePrabayarPostpaidFragment,
                arg1 as String,
                arg2 as TextInputEditText,
                arg3 as String,
                arg4 as Product
            )

            2 -> signInGoogle(
                arg0 as CredentialManager,
                arg1 as Context,
                arg2 as GetCredentialRequest,
                arg3 as GoogleSignInViewModel,
                arg4 as AccountRepository
            )

            else -> googleLogin(
                arg0 as GoogleSignInViewModel,
                arg1 as AccountRepository,
                arg2 as String,
                arg3 as String,
                arg4 as String
            )
        }
    }

    /**
     * Sends the new affiliate_id. On success it updates the saved client, the fragment's
     * affiliateId and the visible referral text, then closes the dialog; on failure it shows a
     * field error or a toast. The finally block restores btnSave on every path, including the
     * early returns.
     */
    private suspend fun updateReferral(
        fragment: AffiliateFragment,
        affiliateId: String,
        referralDialog: android.app.Dialog,
        tilCode: CpInputEditText?,
        btnSave: MaterialButton
    ) {
        try {
            val token = fragment.sessionViewModel().authorization()
            val body = JsonObject().apply {
                addProperty("affiliate_id", affiliateId)
            }

            // Only the request runs on the IO dispatcher. Everything after it, including toasts
            // and view changes, runs back on the calling dispatcher.
            val response = withContext(Dispatchers.IO) {
                ReferralUpdateRequest(
                    fragment = fragment,
                    token = token,
                    body = body
                ).execute()
            }

            val result = response.body
            val ress = response.raw
            val errR = response.errorBody

            // Success needs all three: ress.isSuccessful, a non-null body, and a "status" of true. A missing
            // or null "status" counts as failure.
            if (ress.isSuccessful && result != null && result.get("status")?.asBoolean == true) {
                Toast.makeText(
                    fragment.O(),
                    "Kode referral berhasil diperbarui",
                    Toast.LENGTH_SHORT
                ).show()

                val dataUser = fragment.sessionViewModel().applicationClient()
                // When the stored client is null, nothing is saved, but the fragment field and the
                // view are still updated.
                val userLogin = dataUser.d() as ApplicationClient?
                userLogin?.userInfo?.setAffiliate_id(affiliateId)
                userLogin?.let {
                    fragment.sessionViewModel().saveClient(it)
                }

                fragment.affiliateId = affiliateId
                val view = fragment.w0

                val editTextReferral = view?.findViewById<TextView>(R.id.editTextReferral)
                editTextReferral?.text = affiliateId

                referralDialog.dismiss()
            } else {
                val errBody = errR?.string()
                var message = "Gagal memperbarui kode referral"
                // A 422 whose errors contain affiliate_id shows the first entry under the input,
                // with no toast. For example, errors {"affiliate_id":["Kode sudah dipakai"]} puts
                // "Kode sudah dipakai" on tilCode. If the 422 body cannot be parsed, a generic
                // toast is shown and the method returns.
                if (ress.code == 422 && errBody != null) {
                    try {
                        val res = JSONObject(errBody)
                        val errors = JSONObject(res.getString("errors"))
                        message = if (errors.has("affiliate_id")) {
                            tilCode?.showValidation(
                                errors
                                    .getJSONArray("affiliate_id")
                                    .getString(0)
                            )
                            return
                        } else {
                            res.getString("message")
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            fragment.O(),
                            "Gagal memperbarui kode referral",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }

                // With no error body, the message comes from the success body's message or keeps
                // the default. With an error body, its message wins, falling back the same way if
                // that body is not JSON or has no message.
                if (errBody == null)
                    message = result?.get("message")?.asString ?: message
                else {
                    try {
                        val res = JSONObject(errBody)
                        message = res.getString("message")
                    } catch (_: Exception) {
                        message = result?.get("message")?.asString ?: message
                    }
                }

                Toast.makeText(
                    fragment.O(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Any exception, including one from the request itself, is reported under the endpoint
            // label "POST:/referral/update" and answered with a generic toast.
            val res = ErrorFactory.build("POST:/referral/update", e)
            fragment.sessionViewModel().reportError(res)
            Toast.makeText(
                fragment.O(),
                "Terjadi kesalahan saat memperbarui kode referral",
                Toast.LENGTH_SHORT
            ).show()
        } finally {
            btnSave.isEnabled = true
            btnSave.text = "Simpan"
        }
    }

    /**
     * Runs a purchase inquiry on the IO dispatcher, and its outcome picks one of three paths. An
     * unverified account closes prefs and shows alertDialog; a true status fills and shows the
     * confirmation sheet; anything else shows an error alert.
     */
    private suspend fun fetchInquiry(
        fragment: PurchasePrabayarPostpaidFragment,
        customerNumber: String,
        inputValue: TextInputEditText,
        codeProduct: String,
        product: Product
    ) {
        try {
            val response = withContext(Dispatchers.IO) {
                PurchaseInquiryRequest(
                    fragment = fragment,
                    customerNumber = customerNumber,
                    inputValue = inputValue,
                    codeProduct = codeProduct,
                    product = product
                ).execute()
            }

            val result = response.body
            val ress = response.raw
            val errR = response.errorBody

            // The err_code is read only when data is a JSON object; any other shape leaves errCode
            // null.
            val data = result?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            val errCode = data?.get("err_code")?.asString

            // The err_code is checked before status, so ERR_NOT_VERIFIED takes this path even when
            // status is true.
            if (errCode == "ERR_NOT_VERIFIED") {
                fragment.prefs?.dismiss()
                fragment.alertDialog?.show()
                return
            }

            if (result != null && result.get("status")?.asBoolean == true) {
                fragment.prefs?.V(false, false)
                // Gson maps the whole success body onto ResponseOmniinquiry, and the sheet later
                // reads price, invoice, message and detail from it.
                fragment.inquiryResponse = Gson().fromJson(result, ResponseOmniinquiry::class.java)

                // A fresh list replaces details, so rows from an earlier inquiry never carry over.
                // A null detail leaves the list empty.
                fragment.details = arrayListOf<Any?>()
                fragment.inquiryResponse.detail?.forEach { dt -> fragment.details.add(dt) }

                // The sheet is filled and shown only when bottomSheet exists and is not showing.
                if (fragment.bottomSheet?.isShowing() != true) {
                    fragment.bottomSheet?.apply {
                        showConfirmDialog(
                            fragment.account,
                            fragment.details,
                            fragment.inquiryResponse.price?.toString(),
                            fragment.inquiryResponse.invoice,
                            fragment.inquiryResponse.message
                        )
                    }

                    // The safe calls make these steps do nothing when bottomSheet or its dialog is
                    // null.
                    fragment.bottomSheet?.dialog?.setCancelable(false)
                    fragment.bottomSheet?.dialog?.setCanceledOnTouchOutside(false)
                    fragment.bottomSheet?.show(
                        fragment.N().supportFragmentManager,
                        "sheet_prchase_prabayar"
                    )
                }
            } else {
                // If the response is not successful, the error body replaces this. Its data.description is
                // preferred, then its message, then an empty string.
                var errorMessage = result?.get("message")?.asString
                    ?: ("")
                if (!ress.isSuccessful) {
                    // Gson returns null for a null error body, so errorMessage becomes "". For
                    // example, {"message":"Gagal","data":{"description":"Nomor salah"}} yields
                    // "Nomor salah".
                    val data = Gson().fromJson(
                        errR?.string(),
                        DefaultResponse::class.java
                    )
                    val dataErr = data?.data
                    val desc = dataErr?.get("description")?.asString
                    errorMessage = desc ?: data?.message ?: ""
                }
                fragment.prefs?.showAlert("Gagal", errorMessage, "error", null)
            }
        } catch (e: Exception) {
            // Any exception, including one from the request or from parsing, becomes an alert with
            // its message, or "Error" when it has none.
            fragment.prefs?.showAlert("Gagal", e.message ?: "Error", "error", null)
        }
    }

    /**
     * Suspends on the credential manager directly, without a dispatcher switch. Only a
     * CustomCredential of the Google ID token type reaches viewModel.signIn, with the email taken
     * from the token by GoogleSignInViewModel.extractEmail and the name from displayName.
     */
    private suspend fun signInGoogle(
        credentialManager: CredentialManager,
        context: Context,
        request: GetCredentialRequest,
        viewModel: GoogleSignInViewModel,
        accountRepository: AccountRepository
    ) {
        try {
            // Asks the credential manager for a credential matching the request.
            val response = credentialManager.getCredential(context, request)

            val credential = response.credential
            if (credential is CustomCredential) {
                if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    try {
                        // createFrom throws GoogleIdTokenParsingException for malformed credential
                        // data, and that is caught just below.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                        val idToken = googleIdTokenCredential.idToken
                        val email = GoogleSignInViewModel.extractEmail(idToken)
                        val name = googleIdTokenCredential.displayName

                        viewModel.signIn(
                            idToken,
                            email,
                            name,
                            accountRepository
                        )
                    } catch (e: GoogleIdTokenParsingException) {
                        Log.e(
                            "G-Signin",
                            "Received an invalid google id token response",
                            e
                        )
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    Log.e("G-Signin", "Unexpected type of credential")
                }
            } else {
                // Catch any unrecognized credential type here.
                Log.e("G-Signin", "Unexpected type of credential")
            }
        } catch (e: GetCredentialException) {
            // Credential retrieval failures reach the UI through viewModel.photoUrl. The
            // token-parsing failures above are only logged.
            viewModel.photoUrl.k(
                "Google Sign-In failed: ${e.message}"
            )
            // The log is written after the failure text has been handed to photoUrl.
            Log.e("G-Signin", "Get Credential exception", e)
        }
    }

    /**
     * Sends the Google token to the login endpoint on the IO dispatcher. The reply then leads to
     * an error message, a registration Bundle, or a saved session followed by a signal on result.
     */
    private suspend fun googleLogin(
        viewModel: GoogleSignInViewModel,
        accountRepository: AccountRepository,
        gmailToken: String,
        gmailEmail: String,
        gmailName: String
    ) {
        // The local names differ from the view model's. Failure text goes to photoUrl (here
        // error), false goes to viewModel.error (here isRequest), the registration Bundle goes to
        // busy (here isRegister), and the phone number is read from token.
        val error = viewModel.photoUrl
        val isRequest = viewModel.error
        val isRegister = viewModel.busy
        val userSession = viewModel.token

        try {
            val response = withContext(Dispatchers.IO) {
                GoogleLoginRequest(
                    viewModel = viewModel,
                    gmailToken = gmailToken,
                ).execute()
            }

            val res = response.body
            val res0 = response.raw
            val res1 = response.errorBody

            // For a non-2xx reply only the error body's message is used, or "Unknown error" when
            // it is missing or unparsable. The status and err_code are not examined in that case.
            if (!res0.isSuccessful) {
                val rs = Gson().fromJson(res1?.string(), ErrorResponse::class.java)
                error.k(rs?.message ?: "Unknown error")
                return
            }

            val errCode = res?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.get("err_code")?.asString

            // These codes are checked before status. Both lead to registration, but only
            // ERR_EMAIL_NOT_REGISTERED carries a message; for ERR_NOT_REGISTERED the Bundle's
            // message is "". The phone number is the token holder's current value, or "" when that
            // is null.
            if (errCode == "ERR_EMAIL_NOT_REGISTERED" || errCode == "ERR_NOT_REGISTERED") {
                val data = Bundle()
                data.putString("gmailToken", gmailToken)
                data.putString("gmailEmail", gmailEmail)
                data.putString("gmailName", gmailName)
                data.putString("phoneNumber", userSession.d() as String? ?: "")
                data.putString(
                    "message",
                    if (errCode == "ERR_EMAIL_NOT_REGISTERED") "Email belum terdaftar. Yuk daftar sekarang juga!" else ""
                )
                isRegister.k(data)
            } else if (res?.get("status")?.asBoolean != true) {
                // Any other refusal, or no body, shows the server's message instead of signing in.
                isRequest.k(false)
                error.k(res?.get("message")?.asString ?: "Unknown error")
            } else {
                // A true status is a successful login.
                isRequest.k(false)
                // A missing access_token or session_id is stored as "". The customer is kept as
                // the JSON text of the customer element, or null. save runs after all three are
                // set, and only then is result given Unit.
                val accessToken =
                    res?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                accountRepository.accessToken = accessToken
                accountRepository.sessionId =
                    res?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                accountRepository.customer = res?.getAsJsonObject("data")?.get("customer")?.toString()
                accountRepository.save()
                viewModel.result.k(Unit)
            }
        } catch (e: Exception) {
            // e.message may be null, and that null is passed on to the error holder. The exception
            // is also reported under "POST:/auth/login-gmail".
            isRequest.k(false)
            error.k(e.message)
            accountRepository.reportError(
                ErrorFactory.build(
                    "POST:/auth/login-gmail",
                    e
                )
            )
        }
    }
}
