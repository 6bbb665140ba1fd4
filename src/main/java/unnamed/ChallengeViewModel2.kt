/*
 * Fetches a login challenge, solves its proof-of-work puzzle and exposes the challenge fields and
 * form state as observable events. requestChallenge and parseChallenge read the same data object.
 * Its challenge and difficulty feed challengeSolve on the Default dispatcher, and challenge_key
 * and question are stored after that. In init the username, password and captcha inputs are
 * registered so that each change recomputes canSubmit through updateSubmitEnabled.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeViewModel2(context: Context, val repository: ChallengeApi) : ViewModelBase() {
    val usernameSource: LiveEvent<Any> = LiveEvent()
    val usernameInput: LiveEvent<Any> = usernameSource
    val passwordSource: LiveEvent<Any> = LiveEvent()
    val passwordInput: LiveEvent<Any> = passwordSource
    val questionSource: LiveEvent<Any> = LiveEvent()
    @JvmField val questionInput: LiveEvent<Any> = questionSource
    /**
     * Nullable, and only false counts as not submitting in updateSubmitEnabled, so null behaves
     * like true there.
     */
    var submitting: Boolean? = false
    val captchaSource: LiveEvent<Any> = LiveEvent()
    val captchaInput: LiveEvent<Any> = captchaSource
    var pendingEmail: String? = null
    // The base's loading, which the code boxes post to before a code is checked.
    @JvmField val loadingSource: LiveEvent<Any> = loading as LiveEvent<Any>
    @JvmField val loadingInput: LiveEvent<Any> = loadingSource
    var pendingPhone: String? = null
    /**
     * Left unchanged when a challenge arrives without a puzzle, so it can still hold the nonce
     * from an earlier one.
     */
    var powNonce: String = ""
    var challengeKey: String = ""
    val successSource: LiveEvent<Any> = LiveEvent()
    @JvmField val successInput: LiveEvent<Any> = successSource
    @JvmField val statusSource: LiveEvent<Any> = LiveEvent()
    @JvmField val statusInput: LiveEvent<Any> = statusSource
    val errorSource: LiveEvent<Any> = LiveEvent()
    @JvmField val errorInput: LiveEvent<Any> = errorSource
    val resultSource: LiveEvent<Any> = LiveEvent()
    val resultInput: LiveEvent<Any> = resultSource
    val tokenSource: LiveEvent<Any> = LiveEvent()
    @JvmField val tokenInput: LiveEvent<Any> = tokenSource
    @JvmField val canSubmit: MediatorValue<Boolean> = MediatorValue()
    var challengeKeyPow: String = ""

    /**
     * Applies a challenge already in hand. The message is posted to the error event first, even
     * when it is null or the data object is absent.
     */
    suspend fun parseChallenge(json: JsonObject?) {
        errorSource.value = json?.get("message")?.asString

        val data = json?.getAsJsonObject("data")
        challengeKeyPow = data?.get("challenge_key_pow")?.asString ?: ""
        val apiChallenge = data?.get("challenge")?.asString ?: ""
        val apiDifficulty = data?.get("difficulty")?.asInt ?: 0
        // A missing challenge or a difficulty of zero or below skips the puzzle. The search cost
        // grows about sixteenfold per extra required zero digit, hence the Default dispatcher.
        if (apiChallenge.isNotEmpty() && apiDifficulty > 0) {
            val nonce = withContext(Dispatchers.Default) { challengeSolve(apiDifficulty, apiChallenge) }
            powNonce = nonce
        }

        challengeKey = data?.get("challenge_key")?.asString ?: ""
        questionSource.value = data?.get("question")?.asString ?: ""
        statusSource.value = "default"
    }
    suspend fun requestChallenge(accountRepository: AccountRepository) {
        try {
            loadingSource.value = true
            val response = withContext(Dispatchers.IO) { repository.getChallenge() }
            // A failed status is decoded from the error body as ErrorResponse, and an absent
            // message becomes "Unknown error". The method returns before any challenge field
            // changes.
            if (!response.raw.isSuccessful) {
                val gsonRequest = Gson()
                val errorRes = gsonRequest.fromJson(response.errorBody?.string(), ErrorResponse::class.java)
                errorSource.value = errorRes?.message ?: "Unknown error"
                return
            }

            val body: JsonObject? = response.body as JsonObject?
            val data = body?.getAsJsonObject("data")
            challengeKeyPow = data?.get("challenge_key_pow")?.asString ?: ""
            val apiChallenge = data?.get("challenge")?.asString ?: ""
            val apiDifficulty = data?.get("difficulty")?.asInt ?: 0
            if (apiChallenge.isNotEmpty() && apiDifficulty > 0) {
                val nonce = withContext(Dispatchers.Default) { challengeSolve(apiDifficulty, apiChallenge) }
                powNonce = nonce
            }

            statusSource.value = "default"
            challengeKey = data?.get("challenge_key")?.asString ?: ""
            questionSource.value = data?.get("question")?.asString ?: ""
            loadingSource.value = false
        } catch (e: Exception){
            errorSource.value = e.message
            accountRepository.reportError(ErrorFactory.create("GET:/auth/chalenge", e))
        }
    }

    /**
     * Enables submit when the captcha is filled or submitting is false, and username or password
     * is filled. Example: username "a" with empty password and captcha gives true while submitting
     * is false, and false once submitting is null.
     */
    fun updateSubmitEnabled() {
        val lokasi = (usernameInput.value as String?).orEmpty()
        val noRekening = (passwordInput.value as String?).orEmpty()
        val namaRekening = (captchaInput.value as String?).orEmpty()
        canSubmit.value = (namaRekening.isNotEmpty() || submitting == false) && (lokasi.isNotEmpty() || noRekening.isNotEmpty())
    }

    /**
     * Each input is a source, so any new value re-runs the check, and starting at false keeps
     * submit off until an input arrives.
     */
    init {
        canSubmit.addSource(usernameInput, ObserverHolder { updateSubmitEnabled() })
        canSubmit.addSource(passwordInput, ObserverHolder { updateSubmitEnabled() })
        canSubmit.addSource(captchaInput, ObserverHolder { updateSubmitEnabled() })
        canSubmit.value = false
    }

    companion object {
        // Proof of work: finds the first counter whose SHA-256 hex digest starts with `difficulty` zeros
        @JvmStatic
        fun challengeSolve(difficulty: Int, challenge: String): String {
            // For difficulty 2 the prefix is "00", and the loop tries challenge+"0", challenge+"1"
            // and so on, returning the first matching counter as a decimal string. Each digest is
            // 32 bytes, giving 64 lowercase hex characters.
            val prefix = "0".repeat(difficulty)
            var n = 0
            while (true) {
                val sample = challenge + n
                val digest = MessageDigest.getInstance("SHA-256").digest(sample.toByteArray())
                val hex: String = digest.joinToString("") { "%02x".format(it) }

                if (hex.startsWith(prefix)) {
                    val nonce = n.toString()
                    return nonce
                }
                n++
            }
        }
    }

}
