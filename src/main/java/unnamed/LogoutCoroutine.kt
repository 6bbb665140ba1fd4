/*
 * Drives two account actions for AccountFragment: a credential sign-in through the fragment's
 * session helper, and a server logout. signIn hands the fetched credential back to the fragment.
 * logout runs a LogoutRequest on the IO dispatcher, then either clears the logged-in state or
 * shows a failure dialog, and reports any exception under the logout endpoint.
 */
package unnamed

import android.util.Log
import androidx.credentials.exceptions.GetCredentialException
import com.google.gson.Gson
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCoroutine(private val fragment: AccountFragment) {
    suspend fun signIn() {
        try {
            // Without a helper or a prepared request, sign-in ends quietly and no error is shown.
            val helper = fragment.sessionHelper ?: return
            val requestPayload = fragment.credentialRequest
            requestPayload ?: return

            val activity = fragment.N()

            val result = helper.getCredential(activity, requestPayload)
            fragment.handleSignInResult(result)
        } catch (e: GetCredentialException) {
            e.printStackTrace()
            Log.e("G-Signin", "Get Credential exception")
        }
    }

    suspend fun logout() {
        try {
            val token = fragment.apiSession.authorization()
            val request = LogoutRequest(fragment, token)

            val response = withContext(Dispatchers.IO, request)
            val body = response.body()

            // Success needs a status member that is true; a missing status, a false one or a null
            // body all take the failure branch.
            if (body?.get("status") != null && body.get("status").asBoolean) {
                fragment.loadingDialog?.V(false, false)
                fragment.apiSession.setLoggedIn(false)
            } else {
                var messageStr = body?.get("message")?.asString ?: ""

                // When the reply is not successful, a message parsed from the error body replaces the one from
                // body. Otherwise the body message, or an empty string, is shown.
                if (!response.isSuccessful) { // Tries to parse error message
                    val gson = Gson()
                    // Gson returns null for a null input string, so a missing error body keeps the
                    // earlier message.
                    val error = gson.fromJson(
                        response.errorBody()?.string(),
                        DefaultResponse::class.java
                    )?.message

                    error?.let {messageStr = it}
                }

                fragment.loadingDialog?.showMessage(
                    "Gagal",
                    messageStr,
                    "error",
                    null
                )
            }
        } catch (e: Exception) {
            // Any other exception, coroutine cancellation included, is caught here and reported
            // rather than rethrown.
            fragment.loadingDialog?.V(false, false)
            val error = ErrorFactory.create("POST:/auth/logout", e)
            fragment.apiSession.reportError(error)
        }
    }
}
