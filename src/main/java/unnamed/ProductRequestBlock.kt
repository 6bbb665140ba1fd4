package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Request block of PostProductCoroutine, run on the IO dispatcher: kind 1 posts body to
 * api/pascabayar/product, kind 2 to api/prabayar/product, with the session's base URL and token.
 */
class ProductRequestBlock(
    private val session: AccountRepository,
    private val token: String?,
    private val body: JsonObject,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<JsonObject> {
        val api = ApiClientFactory.create(session.baseUrl, session.token, true, ApiService::class.java)
        val call = if (kind == 1) api.getPascabayarProducts(body) else api.getPrabayarProducts(body)
        return ApiResult(call.await())
    }
}
