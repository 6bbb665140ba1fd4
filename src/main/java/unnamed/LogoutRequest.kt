package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * The log-out request of a screen's session (POST api/auth/logout with its bearer token), run on
 * the dispatcher the caller picks.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LogoutRequest(fragment: Fragment, authorization: String): suspend CoroutineScope.() -> Response<JsonObject> {
    val session = ViewModelProvider(fragment.requireActivity()).get(AccountRepository::class.java)
    return {
        ApiClientFactory.create(session.baseUrl, session.token, true, ChallengeApi::class.java).logout().execute()
    }
}
