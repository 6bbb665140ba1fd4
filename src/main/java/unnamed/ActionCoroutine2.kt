package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.navigation.fragment.findNavController
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.view.account.AccountPinSetFragment
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The request a screen launches in its scope (launch(scope, null, block, 3)); caseIndex picks it:
 * 0 AccountPinSetFragment saves the PIN (api/pin; in the reset flow with the kept OTP,
 * api/auth/reset-pin), 1 AccountVerifyMethodFragment sends the OTP (api/auth/register/verify-otp;
 * while a PIN reset is under way it keeps the code for the reset and opens the PIN page twice typed),
 * 5 DepositDetailFragment loads a deposit's detail by id and type.
 */
class ActionCoroutine2(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> savePin(target as AccountPinSetFragment, first as ApplicationClient?, second as String)
            1 -> confirmOtp(target as AccountVerifyMethodFragment, first as ApplicationClient?, second as String)
            else -> loadDepositDetail(target as DepositDetailFragment, first as Number, second as String)
        }
    }

    private suspend fun savePin(fragment: AccountPinSetFragment, client: ApplicationClient?, pin: String) {
        val repository = fragment.session
        val reset = fragment.uiState.flowType == R.id.action_to_reset_pin
        try {
            val response = withContext(Dispatchers.IO) {
                if (reset) {
                    repository.savePinReset(client?.userInfo?.phoneNumber, client?.userInfo?.otp, pin)
                } else {
                    api(repository).setPin(JsonObject().apply { addProperty("pin", pin) }).execute()
                }
            }
            val body = response.body()
            if (response.isSuccessful && body?.get("status")?.asBoolean == true) {
                // The account JSON the PIN screen reads follows the saved PIN; a reset's reply
                // holds it as data.customer. The reset is over.
                val data = body.get("data")
                (if (reset) data?.asJsonObject?.get("customer") else data)?.let { repository.accountJson = it.toString() }
                if (reset) {
                    client?.resetState = false
                    fragment.uiState.flowType = null
                    fragment.uiState.mode = null
                }
                fragment.loadingDialog?.showMessage("Berhasil", body.get("message")?.asString.orEmpty(), "success", null)
            } else {
                fragment.loadingDialog?.showMessage("Gagal", errorMessage(response), "error", null)
            }
        } catch (e: Exception) {
            fragment.loadingDialog?.hide(false, false)
            repository.reportError(ErrorFactory.create("POST:/pin", e))
        }
    }

    private suspend fun confirmOtp(fragment: AccountVerifyMethodFragment, client: ApplicationClient?, code: String) {
        val repository = fragment.accountRepository
        if (client?.resetState == true) {
            // A forgotten PIN: the code is checked with the new PIN at its last step (as the sign-in
            // screen's reset does), on the PIN page in its reset flow, typed twice.
            client.userInfo?.otp = code
            val flow = fragment.authViewModel.value as ResetFlowState
            flow.flowType = R.id.action_to_reset_pin
            flow.mode = "reset-confirm"
            fragment.dialog?.hide(false, false)
            fragment.findNavController().navigate(R.id.accountPinSetFragment)
            return
        }
        try {
            val response = withContext(Dispatchers.IO) {
                api(repository).verifyOtp(JsonObject().apply { addProperty("code", code) }).execute()
            }
            val body = response.body()
            if (response.isSuccessful && body?.get("status")?.asBoolean == true) {
                body.get("data")?.let { repository.accountJson = it.toString() }
                fragment.dialog?.showMessage("Berhasil", body.get("message")?.asString.orEmpty(), "success", null)
            } else {
                fragment.dialog?.showMessage("Gagal", errorMessage(response), "error", null)
            }
        } catch (e: Exception) {
            fragment.dialog?.hide(false, false)
            repository.reportError(ErrorFactory.create("POST:/auth/register/verify-otp", e))
        }
    }

    private suspend fun loadDepositDetail(fragment: DepositDetailFragment, id: Number, type: String) {
        val repository = fragment.accountRepository
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClientFactory.create(repository.baseUrl, repository.token, true, TransactionApi::class.java)
                    .getDepositById(id, type).execute()
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                fragment.loadingSheet?.hide(false, false)
                // The observer of depositDetail fills the rows, the instructions and the copy buttons.
                fragment.viewModel.depositDetail.setValue(body)
            } else {
                fragment.loadingSheet?.showMessage("Gagal", errorMessage(response), "error", null)
            }
        } catch (e: Exception) {
            fragment.loadingSheet?.hide(false, false)
            repository.reportError(ErrorFactory.create("GET:/v2/transaction/deposit", e))
        }
    }

    private fun api(repository: AccountRepository): ChallengeApi =
        ApiClientFactory.create(repository.baseUrl, repository.token, true, ChallengeApi::class.java)

    // The error body's message, or the body's own when there is none.
    private fun errorMessage(response: Response<JsonObject>): String {
        val error = try {
            Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return error?.message ?: response.body()?.get("message")?.asString.orEmpty()
    }
}
