package unnamed

import com.google.gson.JsonObject

/**
 * The Google login of ActionCoroutine, run on the IO dispatcher: POST api/auth/login-gmail
 * {gmail_token} through the sign-in view model's API.
 */
class GoogleLoginRequest(
    private val viewModel: GoogleSignInViewModel,
    private val gmailToken: String,
) {
    fun execute(): ApiResult<JsonObject> {
        val body = JsonObject()
        body.addProperty("gmail_token", gmailToken)
        return ApiResult(viewModel.repository.loginGmail(body).await())
    }
}
