package unnamed

import com.google.gson.JsonObject

/**
 * The referral-code change of AffiliateFragment (POST api/referral/update {affiliate_id}) with the
 * session's base URL and token; execute() runs it at once and keeps the raw reply and error body.
 */
class ReferralUpdateRequest(
    private val fragment: AffiliateFragment,
    private val token: String?,
    private val body: JsonObject
) {
    fun execute(): ApiResult<JsonObject> =
        ApiResult(ApiClientFactory.create(fragment.sessionViewModel().baseUrl, token, true, ChallengeApi::class.java).updateReferral(body).execute())
}
