/*
 * Fetches a challenge from ChallengeApi, solves its proof-of-work off the caller's dispatcher, and
 * publishes the message, question and status through LiveEvent fields. requestChallenge makes the
 * call and handles HTTP failures and thrown exceptions. parseChallengeResponse extracts the same
 * fields from a JSON object already in hand. Both write the shared challengeKeyValue,
 * challengeKeyPow and powNonce. canSubmit is a mediator fed by challenge, challengeKey and key,
 * and updateSubmitEnabled computes its value.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.security.MessageDigest

class ChallengeViewModel(
    context: Context,
    val api: ChallengeApi
) : ViewModelBase() {
    private val rawChallenge = LiveEvent<String?>()
    val challenge: LiveEvent<String?> = rawChallenge
    private val challengeKey = LiveEvent<String?>()
    private val loadingState = LiveEvent<Boolean?>()
    private val questionLive = LiveEvent<String?>()
    val question: LiveEvent<String?> = questionLive
    private val keyLive = LiveEvent<String?>()
    val key: LiveEvent<String?> = keyLive
    @JvmField val successLive = LiveEvent<Boolean?>()
    val isSuccess: LiveEvent<Boolean?> = successLive
    private val errorLive = LiveEvent<String?>()
    val errorMessage: LiveEvent<String?> = errorLive
    private val statusLive = LiveEvent<String?>()
    val status: LiveEvent<String?> = statusLive
    private val messageLive = LiveEvent<Any?>()
    val message: LiveEvent<Any?> = messageLive
    var challengeKeyValue = ""
    var challengeKeyPow = ""
    /**
     * Holds the decimal nonce from solveProofOfWork; it is left unchanged when a response lacks a
     * challenge or a positive difficulty, so it can keep an earlier value.
     */
    var powNonce = ""
    // The answer to the security question, typed on the password screen.
    val answer = LiveEvent<String?>()
    
    @JvmField var enabledFlag: Boolean? = false
    
    // Output values
    private val canSubmit = MediatorValue<Boolean?>()
    
    init {
        canSubmit.addSource(challenge, ObserverHolder(ObserverAdapter(this, 0), 19))
        canSubmit.addSource(challengeKey, ObserverHolder(ObserverAdapter(this, 1), 19))
        canSubmit.addSource(key, ObserverHolder(ObserverAdapter(this, 2), 19))
        // canSubmit starts false before any of its three sources emit.
        canSubmit.setValue(false)
    }
    
    suspend fun parseChallengeResponse(json: JsonObject?) {
        val message = json?.get("message")?.asString
        messageLive.setValue(message)
        challengeKeyPow = json?.getAsJsonObject("data")?.get("challenge_key_pow")?.asString ?: ""
        val challenge = json?.getAsJsonObject("data")?.get("challenge")?.asString ?: ""
        val difficulty = json?.getAsJsonObject("data")?.get("difficulty")?.asInt ?: 0
        // The search is CPU-bound, so it runs on DispatcherProvider.Default, and only when both a
        // challenge and a positive difficulty are present.
        if (challenge.isNotEmpty() && difficulty > 0) {
            withContext(DispatcherProvider.Default) {
                powNonce = solveProofOfWork(difficulty, challenge)
            }
        }
        challengeKeyValue = json?.getAsJsonObject("data")?.get("challenge_key")?.asString ?: ""
        val question = json?.getAsJsonObject("data")?.get("question")?.asString ?: ""
        questionLive.setValue(question)
        statusLive.setValue("default")
    }
    
    suspend fun requestChallenge(session: AccountRepository) {
        try {
            successLive.setValue(true)
            val response = withContext(Dispatchers.IO) {
                api.getChallenge()
            }
            // The body is read as in parseChallengeResponse, but status is set here before
            // challengeKeyValue and question.
            if (response.raw.isSuccessful) {
                val json = response.body as JsonObject?
                challengeKeyPow = json?.getAsJsonObject("data")?.let { it.get("challenge_key_pow")?.asString } ?: ""
                val challenge = json?.getAsJsonObject("data")?.let { it.get("challenge")?.asString ?: "" } ?: ""
                val difficulty = json?.getAsJsonObject("data")?.let { it.get("difficulty")?.asInt ?: 0 } ?: 0
                if (challenge.isNotEmpty() && difficulty > 0) {
                    withContext(DispatcherProvider.Default) {
                        powNonce = solveProofOfWork(difficulty, challenge)
                    }
                }
                statusLive.setValue("default")
                challengeKeyValue = json?.getAsJsonObject("data")?.let { it.get("challenge_key")?.asString } ?: ""
                val question = json?.getAsJsonObject("data")?.let { it.get("question")?.asString } ?: ""
                questionLive.setValue(question)
                successLive.setValue(false)
            } else {
                val errorBody = response.errorBody
                // The error body is parsed with Gson, and a null result or null message falls back
                // to Unknown error.
                val errorResponse = Gson().fromJson(errorBody?.string(), ErrorResponse::class.java)
                val message = errorResponse?.message ?: "Unknown error"
                messageLive.setValue(message)
            }
        } catch (e: Exception) {
            messageLive.setValue(e.message)
            // Any exception, including one from JSON access or the nonce search, publishes its
            // message and is reported to the session.
            session.reportError(ApiFailureFactory.create("GET:/auth/chalenge", e))
        }
    }
    
    fun updateSubmitEnabled() {
        val challengeValue = challenge.value ?: ""
        val keyValue = challengeKey.value ?: ""
        val keyInputValue = key.value ?: ""
        
        // Example: challenge abc, empty key input and enabledFlag false give true. With
        // enabledFlag true or null, the key input must be non-empty.
        val enabled = (challengeValue.isNotEmpty() || keyValue.isNotEmpty()) &&
            (keyInputValue.isNotEmpty() || enabledFlag == false)
        
        canSubmit.setValue(enabled)
    }
    
    companion object {
        // Finds the first nonce whose SHA-256 hex digest of challenge + nonce starts with `difficulty` zeros
        fun solveProofOfWork(difficulty: Int, challenge: String): String {
            // Difficulty counts leading hex characters, four bits each, so difficulty 2 needs the
            // prefix 00, about 256 tries on average.
            val target = "0".repeat(difficulty)
            var nonce = 0
            
            // Counts up from 0 and appends the decimal nonce (abc0, abc1, …). The loop exits only
            // on a match, and the digest has 64 hex characters.
            while (true) {
                val input = challenge + nonce
                val bytes = MessageDigest.getInstance("SHA-256")
                    .digest(input.toByteArray())
                // Each byte becomes two lowercase hex digits with its leading zero kept, so the
                // prefix test counts it.
                val hash = bytes.joinToString("", transform = { "%02x".format(it) })
                
                if (hash.startsWith(target)) {
                    break
                }
                nonce++
            }
            
            return nonce.toString()
        }
    }
}
