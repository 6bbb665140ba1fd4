/*
 * Models one downline account record whose snake_case property names mirror JSON keys; numeric
 * values are typed as Number.
 */
package id.lanmerio.whitelabel.modelnetwork

/**
 * Only the two markup properties default to null, so Kotlin callers must pass every other
 * property.
 */
data class DataDownline(
    val account_upgrade: String?,
    val account_verified: String?,
    val affiliate_id: String,
    val balance: Number,
    val created_at: String,
    val firebase_token: String?,
    val id: Number,
    val komisi: Number,
    val last_login: String,
    val last_seen: String,
    val name: String,
    val otp: String?,
    val phone: String,
    val pin_trx: String,
    val referred_by: String,
    val role: String,
    val security_answer: String?,
    val security_question: String?,
    val status: String,
    val updated_at: String,
    val markup_downline_prabayar: Number? = null,
    val markup_downline_pascabayar: Number? = null
)
