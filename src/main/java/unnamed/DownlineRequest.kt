package unnamed

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Fetches the next page of the referral commissions (kind 1, GET api/referral/komisi) or
 * withdrawals (kind 2, GET api/referral/withdrawal) and returns the Response; a page that
 * arrives counts as loaded in the view model. credentials is the Authorization value
 * ("Bearer <token>").
 */
class DownlineRequest(
    private val session: AccountRepository,
    private val credentials: String,
    private val viewModel: ReferralViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Response<JsonObject> {
    override suspend fun invoke(scope: CoroutineScope): Response<JsonObject> {
        val api = ApiClientFactory.create(session.baseUrl, credentials.removePrefix("Bearer "), true, ApiService::class.java)
        val komisi = kind == 1
        val response = api.getReferral(if (komisi) "komisi" else "withdrawal",
            (if (komisi) viewModel.komisiPages else viewModel.withdrawalPages) + 1).execute()
        if (response.isSuccessful) {
            if (komisi) viewModel.komisiPages++ else viewModel.withdrawalPages++
        }
        return response
    }
}
