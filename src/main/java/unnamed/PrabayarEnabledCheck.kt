package unnamed

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

class PrabayarEnabledCheck(private val fragment: PurchasePrabayarFragment) : suspend (CoroutineScope) -> Unit {
    /** The form the fragment launches (before API 26): runs checkEnabled. */
    constructor(fragment: PurchasePrabayarFragment, completion: Continuation<*>?, kind: Int) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = checkEnabled()

    suspend fun checkEnabled() {
        val loadingState = fragment.loadingState
        try {
            // The FF_OMNI flag request (CoroutineTask case 6), a Java suspend lambda run as a block.
            @Suppress("UNCHECKED_CAST")
            val request = CoroutineTask(fragment, null, 6) as suspend CoroutineScope.() -> Any?
            val response = withContext(Dispatchers.IO, request) as Response<JsonObject>
            val body = response.body()

            val enabledElement = body?.get("enabled")
            // A missing, null or unreadable enabled field counts as disabled.
            val enabled = enabledElement?.asBoolean ?: false
            loadingState.value = enabled
        } catch (e: Exception) {
            loadingState.value = false
        }
    }

    suspend fun isPrabayarEnabled(): Boolean {
        // Without the API 26 helper the last stored flag is used
        val barcode = fragment.sdkHelper ?: return fragment.loadingState.value as Boolean? ?: false

        barcode.let {
            // The flag is evaluated anew; no answer counts as disabled.
            return OmniCheckTask(fragment, null, 6).invoke(CoroutineScope(coroutineContext))
        }
    }
}
