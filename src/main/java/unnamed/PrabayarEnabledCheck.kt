package unnamed

import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrabayarEnabledCheck(private val fragment: PurchasePrabayarFragment) {
    suspend fun checkEnabled() {
        val loadingState = fragment.loadingState
        try {
            val request = EnabledCheckRequest(fragment)
            val response = withContext(Dispatchers.IO, request)
            val body = response.b

            val enabledElement = body?.get("enabled")
            // A missing, null or unreadable enabled field counts as disabled.
            val enabled = enabledElement?.asBoolean ?: false
            loadingState.k(enabled)
        } catch (e: Exception) {
            loadingState.k(false)
        }
    }

    suspend fun isPrabayarEnabled(): Boolean {
        // Without a scanner the last stored flag is used
        val barcode = fragment.barcodeScanner ?: return fragment.loadingState.d() ?: false

        barcode.fetchFeature().let {
            // A null feature counts as disabled.
            return it?.enabled ?: false
        }
    }
}
