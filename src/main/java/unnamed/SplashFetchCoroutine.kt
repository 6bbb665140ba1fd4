package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.aboard.SplashScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Startup requests of the splash screen: after a short delay the assets are loaded,
// then the care-center data. A stage stops once the fragment is no longer added.
class SplashFetchCoroutine(val fragment: SplashScreenFragment) {

    // Waits one second, then starts loading the assets if the fragment is still added.
    suspend fun waitThenFetchAssets() {
        delay(1000)
        // The fragment can be detached during the one-second delay, so nothing is launched once it
        // is gone.
        if (!fragment.isAdded) return
        fragment.lifecycleScope.launch { fetchAssets() }
    }

    // Stage asset: success stores the asset JSON and starts fetchCareCenter;
    // failure reports the error and navigates to R.id.call_login.
    private suspend fun fetchAssets() {
        try {
            val apiResponse = withContext(Dispatchers.IO, FetchAssetBlock(fragment, null, 0))
            // Checked again after the request because the fragment can be detached while it runs
            // on the IO dispatcher.
            if (!fragment.isAdded) return
            val json = apiResponse.body as JsonObject?
            if (json != null && json.get("status") != null && json.get("status").asBoolean) {
                // Without a context nothing is stored, but the care-center stage still starts.
                fragment.context?.getSharedPreferences("application", Context.MODE_PRIVATE)?.let { preferences ->
                    val editor = preferences.edit()
                    editor.putString("assets", json.toString())
                    // commit writes synchronously, so the assets are stored before the care-center
                    // stage begins.
                    editor.commit()
                }
                // The care-center stage only runs after a response whose "status" is true.
                fragment.lifecycleScope.launch { fetchCareCenter() }
            } else {
                // Falls back to "Error" when the body has no "message".
                var msg = json?.get("message")?.asString ?: "Error"
                // For an unsuccessful HTTP response, the message from the error body takes
                // precedence; a missing error body keeps the earlier message.
                if (!apiResponse.response.isSuccessful) {
                    val err = Gson().fromJson(
                        apiResponse.errorBody?.string(),
                        id.lanmerio.whitelabel.modelnetwork.ErrorResponse::class.java
                    )
                    msg = err?.message ?: msg
                }
                fragment.accountRepository.reportError(
                    ErrorFactory.fromMessage(msg, "get:/asset")
                )
                // Checked again because the fragment may have been detached before navigation.
                if (fragment.isAdded) ErrorFactory.navController(fragment).navigate(R.id.call_login)
            }
        } catch (e: Exception) {
            // Failures that arrive after the fragment is detached are dropped without a report.
            if (fragment.isAdded) {
                fragment.accountRepository.reportError(ErrorFactory.fromException("get:/asset", e))
                ErrorFactory.navController(fragment).navigate(R.id.call_login)
            }
        }
    }

    // Stage careCenter: success stores the customerService JSON and hands the
    // activity to the error handler; failure reports the error and navigates to R.id.call_login.
    private suspend fun fetchCareCenter() {
        try {
            val apiResponse = withContext(Dispatchers.IO, FetchAssetBlock(fragment, null, 1))
            if (!fragment.isAdded) return
            val json = apiResponse.body as JsonObject?
            if (json != null && json.get("status") != null && json.get("status").asBoolean) {
                fragment.context?.getSharedPreferences("application", Context.MODE_PRIVATE)?.let { preferences ->
                    val editor = preferences.edit()
                    editor.putString("customerService", json.toString())
                    editor.commit()
                    editor.apply()
                }
                fragment.activity?.let { fragment.accountRepository.openCareCenter(it) }
            } else {
                // Unlike the asset stage, the fallback message here is empty.
                var msg = json?.get("message")?.asString ?: ""
                if (!apiResponse.response.isSuccessful) {
                    val err = Gson().fromJson(apiResponse.errorBody?.string(), ErrorResponse::class.java)
                    msg = err?.message ?: msg
                }
                fragment.accountRepository.reportError(
                    ErrorFactory.fromMessage(msg, "get:/care-center")
                )
                if (fragment.isAdded) ErrorFactory.navController(fragment).navigate(R.id.call_login)
            }
        } catch (e: Exception) {
            if (fragment.isAdded) {
                fragment.accountRepository.reportError(ErrorFactory.fromException("get:/care-center", e))
                ErrorFactory.navController(fragment).navigate(R.id.call_login)
            }
        }
    }
}
