package unnamed

import com.google.gson.JsonObject
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The splash screen's start requests, run on the dispatcher the caller picks: which 0 is the
 * assets (api/v2/asset), 1 the care-center data (api/care-center), on the session's base URL.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FetchAssetBlock(
    fragment: SplashScreenFragment,
    continuation: Any?,
    which: Int,
): suspend CoroutineScope.() -> ApiResult<JsonObject> {
    val session = fragment.accountRepository
    return {
        val api = ApiClientFactory.create(session.baseUrl, session.token, true, ApiService::class.java)
        ApiResult(if (which == 0) api.getAssets().execute() else api.getCareCenter().execute())
    }
}
