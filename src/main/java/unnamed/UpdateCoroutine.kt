/*
 * Suspend helpers that carry out the app's server calls for purchases, payments, bank transfer
 * checks, PIN verification, account settings and catalogue loading, and write each outcome back
 * into the fragment, repository or view model passed in. Most of them run the repository call
 * inside withContext(Dispatchers.IO), then inspect the Retrofit Response back on the caller's
 * context, where a JSON body with status true, or a 2xx reply, counts as success. Failure text
 * comes from the body's message or from the error body parsed with Gson, and is shown in a
 * Berhasil or Gagal dialog or sheet. Exceptions mostly go to showError with an endpoint label
 * built by ErrorFactory. Shared session state lives on the repository: access token, session id,
 * customer and pendingAction.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.component.CpToolbar
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.model.Detail
import id.lanmerio.whitelabel.modelnetwork.DataPascabayar
import id.lanmerio.whitelabel.modelnetwork.DataPrabayar
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.ErrorResponse
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.ResponseBanner
import id.lanmerio.whitelabel.modelnetwork.ResponseOperator
import id.lanmerio.whitelabel.modelnetwork.ResponsePascabayarCategory
import id.lanmerio.whitelabel.modelnetwork.ResponsePrabayarCategory
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment
import id.lanmerio.whitelabel.view.account.AccountPasswordFragment
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarPostpaidFragment
import id.lanmerio.whitelabel.view.sign.SignPinFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Posts the payment for a transaction, then publishes the returned data to either the prabayar or
 * the pascabayar slot of the operator view model, chosen by status.
 */
suspend fun submitTransaction(fragment: DetailPurchaseFragment, transactionCode: String, finalAmount: Number, status: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            fragment.accountRepository.submitPayment(transactionCode, status, finalAmount)
        }

        // The body is cast to a nullable JsonObject, so a missing body leaves jsonObject null.
        // Both checks then read as not true, and the failure branch shows an empty message.
        val jsonObject = response.body() as JsonObject?
        if (jsonObject?.get("status")?.asBoolean != true && jsonObject?.get("data")?.isJsonObject != true) {
            val message = jsonObject?.get("message")?.asString ?: ""
            fragment.loadingSheet?.showMessage("Gagal", message, "error", null)
        } else {
            fragment.loadingSheet?.hide(false, false)
            // The comparison is exact and case-sensitive, so any other status value is parsed as
            // DataPascabayar.
            if (status == "prabayar") {
                // When data is absent, the string passed to Gson is null, Gson returns null, and
                // that null is stored as the value.
                val data = Gson().fromJson(jsonObject?.get("data")?.toString(), DataPrabayar::class.java)
                fragment.operatorViewModel.prabayarData.value = data
            } else {
                val data = Gson().fromJson(jsonObject?.get("data")?.toString(), DataPascabayar::class.java)
                fragment.operatorViewModel.pascabayarData.value = data
            }
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown ahead of the general handler, so the coroutine stops instead of
        // hiding the loading sheet and showing an error.
        throw cancellation
    } catch (throwable: Exception) {
        fragment.loadingSheet?.hide(false, false)
        // The endpoint label passed to ErrorFactory is fixed text, not the real path with the ids
        // filled in.
        fragment.accountRepository.showError(ErrorFactory.create("POST:/transaction/{transaction}/{id}", throwable))
    }
}

/**
 * Loads banners, prabayar categories and pascabayar categories one after another, and pushes each
 * result into the data source as soon as it is parsed.
 */
suspend fun loadCategories(viewModel: AccountRepository, categoryViewModel: DataSource) {
    // The reported endpoint follows the request that is currently running.
    var endpoint = "get:/banner"
    try {
        // The authorization is read once and reused for all three requests.
        val authToken = viewModel.authorization()
        val bannerResponse = withContext(Dispatchers.IO) {
            viewModel.banner(authToken)
        }

        // The body is turned into text and parsed again as ResponseBanner. A null body becomes the
        // text "null", and any failure at this point is reported under the current endpoint.
        val banners = Gson().fromJson(bannerResponse.body().toString(), ResponseBanner::class.java).data
        categoryViewModel.banners.value = banners

        // The label changes before the request starts, so a failure here is reported as the
        // category call rather than the banner call. Banners already published stay in place.
        endpoint = "get:/prabayar/category"
        val prabayarResponse = withContext(Dispatchers.IO) {
            viewModel.prabayarCategory(authToken)
        }

        val prabayarCategories = Gson().fromJson(prabayarResponse.body().toString(), ResponsePrabayarCategory::class.java).data
        categoryViewModel.prabayarCategories(prabayarCategories)

        // This last stage is reached only when the banner and prabayar stages both succeeded.
        endpoint = "get:/pascabayar/category"
        val pascabayarResponse = withContext(Dispatchers.IO) {
            viewModel.pascabayarCategory(authToken)
        }

        val pascabayarCategories = Gson().fromJson(pascabayarResponse.body().toString(), ResponsePascabayarCategory::class.java).data
        categoryViewModel.pascabayarCategories(pascabayarCategories)
    } catch (throwable: Exception) {
        // All stages share this handler, so the first failure skips the remaining requests.
        viewModel.showError(ErrorFactory.create(endpoint, throwable))
    }
}

/**
 * Buys an omni product with the user's PIN and reports the outcome in the fragment's dialog. On
 * success the operator view model state is set to 0.
 */
suspend fun submitOmniPurchase(fragment: PurchaseOmniFragment, productCode: String, customerNumber: String, pin: String) {
    try {
        val authToken = fragment.accountRepository.authorization()
        val response = withContext(Dispatchers.IO) {
            fragment.accountRepository.submitPurchase(authToken, productCode, customerNumber, pin)
        }

        val jsonObject = response.body()
        // Success needs a JSON body whose status is true. An HTTP 200 whose status is false or
        // missing still takes the failure branch.
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            fragment.operatorViewModel.setState(0)
            val message = jsonObject.get("message")?.asString ?: ""
            fragment.dialog?.showMessage("Berhasil", message, "wait", null)
        } else {
            // Retrofit gives a null body for non-2xx replies, so the body's message applies only
            // to 2xx replies. For error codes it is replaced by the error body parsed as
            // DefaultResponse, or by an empty string if that has no message. For example, a 200
            // with status false and message "x" shows "x", while a 400 shows the error body's
            // message.
            var message = response.body()?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val defaultResponse = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = defaultResponse?.message ?: ""
            }
            fragment.dialog?.showMessage("Gagal", message, "error", null)
        }
    } catch (throwable: Exception) {
        // Any exception, including a network failure, is shown in the same dialog as its message
        // or the word Error instead of going to showError.
        val message = throwable.message ?: "Error"
        fragment.dialog?.showMessage("Gagal", message, "error", null)
    }
}

/**
 * Follows the same flow as submitOmniPurchase for postpaid purchases. The state is reset on
 * viewModel and messages are shown in bottomSheet.
 */
suspend fun submitPostpaidPurchase(fragment: PurchasePrabayarPostpaidFragment, productCode: String, customerNumber: String, pin: String) {
    try {
        val authToken = fragment.accountRepository.authorization()
        val response = withContext(Dispatchers.IO) {
            fragment.accountRepository.submitPostpaidPurchase(authToken, productCode, customerNumber, pin)
        }

        val jsonObject = response.body()
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            fragment.viewModel.setState(0)
            val message = jsonObject.get("message")?.asString ?: ""
            fragment.bottomSheet?.showMessage("Berhasil", message, "wait", null)
        } else {
            var message = response.body()?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val defaultResponse = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = defaultResponse?.message ?: ""
            }
            fragment.bottomSheet?.showMessage("Gagal", message, "error", null)
        }
    } catch (throwable: Exception) {
        val message = throwable.message ?: "Error"
        fragment.bottomSheet?.showMessage("Gagal", message, "error", null)
    }
}

/**
 * Fetches operators for the given request body, keeps the loading flag set around the call, and
 * reports the outcome through callback.onResult.
 */
suspend fun loadOperators(
    operatorViewModel: OperatorRepository,
    viewModel: AccountRepository,
    callback: ResultCallback,
    requestBody: JsonObject
) {
    try {
        // The flag is set first, and both the normal end and the catch set it back to false.
        operatorViewModel.loading.value = true
        val authToken = viewModel.authorization()

        val response = withContext(Dispatchers.IO) {
            viewModel.operators(authToken, requestBody)
        }

        val body = response.body()
        // For non-2xx replies the body is null, so the message becomes the error body's
        // ErrorResponse message when there is one, and empty otherwise.
        if (!response.isSuccessful) {
            var message = body?.get("message")?.asString ?: ""
            val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            message = errorResponse?.message ?: message
            // When ErrorFactory.parse gives the title "Unauthenticated.", the session is marked
            // logged out before the callback reports false.
            if (ErrorFactory.parse(message, "").getString("title") == "Unauthenticated.") {
                viewModel.setLoggedIn(false)
            }
            callback.onResult(false)
        } else {
            val data = Gson().fromJson(body.toString(), ResponseOperator::class.java)
            val operators = data.data

            // A null list leaves both operators and selectedOperator untouched, but the callback
            // still reports true.
            if (operators != null) {
                // Exactly one operator is preselected, and zero or several clear the selection.
                // For example, a one-item list selects item 0, while a three-item list sets null.
                if (operators.isNotEmpty() && operators.size == 1) {
                    operatorViewModel.selectedOperator.value = operators[0]
                } else {
                    operatorViewModel.selectedOperator.value = null
                }

                operatorViewModel.operators.value = operators
            }

            // The callback fires 500 ms after the list is published, and loading stays true until
            // after the callback returns.
            delay(500L)
            callback.onResult(true)
        }

        operatorViewModel.loading.value = false
    } catch (throwable: Exception) {
        operatorViewModel.loading.value = false
        // Failures are reported under the prabayar operator endpoint, whatever request body was
        // sent.
        viewModel.showError(ErrorFactory.create("POST:/prabayar/operator", throwable))
    }
}

/**
 * Finishes a PIN step according to the pending action on verifyViewModel. "reset" saves a new PIN
 * with the stored OTP, "confirm" completes sign-up by Gmail token or by credentials, and any other
 * value, null included, confirms the customer OTP with the PIN.
 */
suspend fun verifySignPin(fragment: SignPinFragment, pin: String, userInfo: ApplicationClient?, token: String?) {
    try {
        val pendingMethod = fragment.verifyViewModel.pendingAction

        if (pendingMethod == "reset") {
            // userInfo and its fields may be null, and null values are passed on to the repository
            // as they are.
            val otp = userInfo?.userInfo?.otp
            val response = withContext(Dispatchers.IO) {
                fragment.accountRepository.savePinReset(token, otp, pin)
            }
            val body = response.body()
            if (response.isSuccessful) {
                fragment.loadingSheet?.hide(false, false)
                // Session values come from the data object. A missing access_token or session_id
                // becomes an empty string, while a missing customer leaves customer null. All
                // three are written before onLoginSuccess runs.
                fragment.accountRepository.accessToken = body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                fragment.accountRepository.sessionId = body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                fragment.accountRepository.customer = body?.getAsJsonObject("data")?.get("customer")?.toString()
                fragment.onLoginSuccess()
            } else {
                fragment.showPinError(fragment.errorMessage(response.errorBody()?.string()))
            }
        } else if (pendingMethod == "confirm") {
            val gmailToken = userInfo?.userInfo?.gmailToken
            // A non-empty gmailToken selects Gmail confirmation, and null or empty falls through
            // to the credential route.
            if (gmailToken != null && gmailToken.isNotEmpty()) {
                val username = userInfo?.userInfo?.username
                val referralCode = userInfo?.userInfo?.referred_by
                val response = withContext(Dispatchers.IO) {
                    fragment.accountRepository.confirmCustomerGmail(gmailToken, username, token, referralCode, pin)
                }
                val body = response.body()
                if (response.isSuccessful) {
                    fragment.loadingSheet?.hide(false, false)
                    fragment.accountRepository.accessToken = body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                    fragment.accountRepository.sessionId = body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                    fragment.accountRepository.customer = body?.getAsJsonObject("data")?.get("customer")?.toString()
                    fragment.onLoginSuccess()
                } else {
                    fragment.showPinError(fragment.errorMessage(response.errorBody()?.string()))
                }
            } else {
                val username = userInfo?.userInfo?.username
                val referralCode = userInfo?.userInfo?.referred_by
                val email = userInfo?.userInfo?.email
                val password = userInfo?.userInfo?.password
                // The credential route also sends an access token taken from the fragment's
                // arguments, which is null when absent.
                val accessToken = fragment.arguments?.getString("accessToken")
                val response = withContext(Dispatchers.IO) {
                    fragment.accountRepository.confirmPin(username, token, email, password, referralCode, pin, accessToken)
                }
                val body = response.body()
                if (response.isSuccessful) {
                    fragment.loadingSheet?.hide(false, false)
                    // The PIN is copied into userInfo and the client is saved before the session
                    // values are written.
                    userInfo?.userInfo?.pin = pin
                    fragment.accountRepository.saveClient(userInfo)
                    fragment.accountRepository.accessToken = body?.getAsJsonObject("data")?.get("access_token")?.asString ?: ""
                    fragment.accountRepository.sessionId = body?.getAsJsonObject("data")?.get("session_id")?.asString ?: ""
                    fragment.accountRepository.customer = body?.getAsJsonObject("data")?.get("customer")?.toString()
                    fragment.onLoginSuccess()
                } else {
                    fragment.showPinError(fragment.errorMessage(response.errorBody()?.string()))
                }
            }
        } else {
            val response = withContext(Dispatchers.IO) {
                fragment.accountRepository.confirmCustomerOtp(token, pin)
            }
            if (response.isSuccessful) {
                fragment.loadingSheet?.hide(false, false)
                // On OTP success the reset state is cleared and the PIN saved, then navigation
                // goes to a fixed destination id instead of calling onLoginSuccess.
                userInfo?.resetState = false
                userInfo?.userInfo?.pin = pin
                fragment.accountRepository.saveClient(userInfo)
                fragment.findNavController().navigate(2131361928)
            } else {
                // In every branch, a non-2xx reply shows the error body through errorMessage and
                // showPinError and leaves the loading sheet as it is.
                fragment.showPinError(fragment.errorMessage(response.errorBody()?.string()))
            }
        }
    } catch (throwable: Exception) {
        fragment.loadingSheet?.hide(false, false)
        // One endpoint label covers all three branches, whichever request failed.
        fragment.accountRepository.showError(ErrorFactory.create("POST:/auth/login/verify", throwable))
    }
}

/**
 * Validates a bank transfer. When the server accepts it, the confirmation sheet is filled with the
 * account number, holder name, amount and admin fee.
 */
suspend fun validateTransfer(fragment: TransferBankFragment, amount: String, bankCode: String, accountNumber: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            fragment.accountRepository.validateTransfer(accountNumber, bankCode, amount)
        }

        val jsonObject = response.body()
        // Acceptance needs status true. Each of the three data fields defaults to an empty string
        // when data or that field is missing.
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            fragment.loadingSheet?.hide(false, false)

            val bankAccountNumber = jsonObject.get("data")?.asJsonObject?.get("no_rekening")?.asString ?: ""
            val bankOwnName = jsonObject.get("data")?.asJsonObject?.get("account_holder")?.asString ?: ""
            val feeAdmin = jsonObject.get("data")?.asJsonObject?.get("fee_admin")?.asString ?: ""

            val dialog = fragment.dialog
            // The sheet is filled and shown only while the dialog exists and is not hidden.
            // Otherwise the validated data is dropped after the loading sheet closes.
            if (dialog != null && !dialog.isHidden) {
                // Rows are built in display order. The amount and the fee go through
                // MiscUtils.numbersOnly and toLong before currency formatting.
                val listBank = ArrayList(
                    listOf(
                        Detail("No. Rekening", bankAccountNumber, visible = true),
                        Detail("Nama", bankOwnName, visible = true),
                        Detail("Nominal Transfer", MiscUtils.formatCurrency(MiscUtils.numbersOnly(amount).toLong(), true), visible = true),
                        Detail("Biaya Admin", MiscUtils.formatCurrency(MiscUtils.numbersOnly(feeAdmin).toLong(), true), visible = true)
                    )
                )

                // The rows and transfer values are handed over first, and then showSheet displays
                // the sheet under the sheet_transfer_confirmation tag.
                fragment.dialog?.showTransferDialog(listBank, amount, bankAccountNumber, bankOwnName)
                fragment.dialog?.showSheet(
                    fragment.requireActivity().supportFragmentManager,
                    "sheet_transfer_confirmation"
                )
            }
        } else {
            // The failure message follows the same rule as the purchase helpers: the body message
            // for 2xx replies, and the DefaultResponse message from the error body otherwise.
            var message = response.body()?.get("message")?.asString ?: ""
            if (!response.isSuccessful) {
                val defaultResponse = Gson().fromJson(response.errorBody()?.string(), DefaultResponse::class.java)
                message = defaultResponse?.message ?: ""
            }
            fragment.loadingSheet?.showMessage("Gagal", message, "error", null)
        }
    } catch (throwable: Exception) {
        // The exception is logged under the tag message before the loading sheet closes and the
        // error is reported.
        Log.e("message", throwable.message ?: "Error")
        fragment.loadingSheet?.hide(false, false)
        fragment.accountRepository.showError(ErrorFactory.create("POST:/sendmoney/validate", throwable))
    }
}

/**
 * Sends both markup values from the text fields. On success it copies them into the cached
 * session, saves it and posts a markup_result fragment result.
 */
suspend fun updateMarkupReferral(
    fragment: AccountMarkupReferralFragment,
    markupPrabayarField: TextInputEditText,
    markupPasca: TextInputEditText,
    parentView: View
) {
    try {
        val authToken = fragment.viewModel.authorization()
        val requestBody = JsonObject().apply {
            // Values are sent as the raw field text, with no number parsing here.
            addProperty("markup_prabayar", markupPrabayarField.text.toString())
            addProperty("markup_pascabayar", markupPasca.text.toString())
        }

        val response = withContext(Dispatchers.IO) {
            fragment.viewModel.mkp(authToken, requestBody)
        }

        val jsonObject = response.body()
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            val message = jsonObject.get("message")?.asString ?: ""
            fragment.progressDialog?.showMessage("Berhasil", message, "success", null)

            // session.value may be null, in which case nothing is updated and saveClient receives
            // null.
            val applicationClient = fragment.viewModel.session.value
            applicationClient?.userInfo?.apply {
                markup_prabayar = markupPrabayarField.text.toString()
                markup_pascabayar = markupPasca.text.toString()
            }

            fragment.viewModel.saveClient(applicationClient)

            // The bundle carries result_key SUCCESS and the server message for any listener
            // registered for markup_result on the parent fragment manager.
            val result = Bundle().apply {
                putString("result_key", "SUCCESS")
                putString("result_message", message)
            }

            fragment.parentFragmentManager.setFragmentResult("markup_result", result)
        } else {
            // The error body is parsed as ErrorResponse. Field errors are mapped back onto the
            // form through fillMarkupFields with the dialog hidden; otherwise the message, or
            // Unknown error, is shown.
            val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            if (errorResponse.errors != null) {
                fragment.progressDialog?.hide(false, false)
                AccountMarkupReferralFragment.fillMarkupFields(parentView, errorResponse.errors)
            } else {
                fragment.progressDialog?.showMessage(
                    "Gagal",
                    errorResponse.message ?: "Unknown error",
                    "error",
                    null
                )
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancellation ends the coroutine instead of being shown as a markup
        // error.
        throw cancellation
    } catch (throwable: Exception) {
        fragment.progressDialog?.hide(false, false)
        fragment.viewModel.showError(ErrorFactory.create("POST:/markup", throwable))
    }
}

/**
 * Changes the password using the three entered values. It shows the server message on success, or
 * hands the error body to the fragment for field errors.
 */
suspend fun changePassword(
    fragment: AccountPasswordFragment,
    currentPassword: String,
    newPassword: String,
    confirmPassword: String
) {
    try {
        val authToken = fragment.viewModel.authorization()
        val response = withContext(Dispatchers.IO) {
            fragment.viewModel.changePassword(authToken, currentPassword, newPassword, confirmPassword)
        }

        val jsonObject = response.body()
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            val message = jsonObject.get("message")?.asString ?: ""
            fragment.loadingDialog?.showMessage("Berhasil", message, "success", null)
        } else {
            // With no error body, toString on the null String? hands showServerErrors the literal
            // text null.
            fragment.showServerErrors(response.errorBody()?.string().toString())
        }
    } catch (throwable: Exception) {
        fragment.loadingDialog?.hide(false, false)
        fragment.viewModel.showError(ErrorFactory.create("POST:/password", throwable))
    }
}

/**
 * Saves a security question with its answer and the PIN, all read from the views at call time.
 */
suspend fun submitSecurityQuestion(
    questionView: AutoCompleteTextView,
    fragment: AccountQuestionFragment,
    pinField: TextInputEditText,
    answerField: TextInputEditText
) {
    try {
        val question = questionView.text.toString()
        val authToken = fragment.viewModel.authorization()
        val requestBody = JsonObject().apply {
            addProperty("pin", pinField.text.toString())
            addProperty("security_answer", answerField.text.toString())
            addProperty("security_question", question)
        }

        val response = withContext(Dispatchers.IO) {
            fragment.viewModel.question(authToken, requestBody)
        }

        val jsonObject = response.body()
        if (jsonObject != null && jsonObject.get("status")?.asBoolean == true) {
            val message = jsonObject.get("message")?.asString ?: ""
            fragment.dialog?.showMessage("Berhasil", message, "success", null)
        } else {
            // Failure handling matches changePassword: the raw error body text, or the text null,
            // goes to showServerErrors.
            fragment.showServerErrors(response.errorBody()?.string().toString())
        }
    } catch (throwable: Exception) {
        fragment.dialog?.hide(false, false)
        fragment.viewModel.showError(ErrorFactory.create("POST:/question", throwable))
    }
}

/**
 * Asks the server to send a verification code by the chosen method. The screen then switches to
 * either a messaging call-to-action or OTP entry with a resend countdown.
 */
suspend fun requestVerifyMethod(
    fragment: AccountVerifyMethodFragment,
    methodList: RecyclerView,
    method: VerifyMethod,
    outerView: View
) {
    try {
        val response = withContext(Dispatchers.IO) {
            fragment.accountRepository.requestVerification(method)
        }

        // The shimmer is hidden once any response arrives, whatever its status; a thrown exception
        // skips this step.
        fragment.shimmerLayout.visibility = View.GONE

        if (response.isSuccessful) {
            // Marks the next PIN step as confirm on the repository.
            fragment.accountRepository.pendingAction = "confirm"

            // The WhatsApp call-to-action fields may sit at the top level or inside "data".
            var hasWeakuFlag = false
            // Parse errors here are only printed. The flag stays false, fields not yet read keep
            // their earlier values, and the OTP layout is shown.
            try {
                val jsonObject = response.body()
                if (jsonObject != null) {
                    // A top-level key wins even when its value is null, and data is consulted only
                    // when the top level lacks the key. For example, {"weaku_cta": null, "data":
                    // {"weaku_cta": "1"}} gives no flag.
                    val weakuValue = when {
                        jsonObject.has("weaku_cta") -> jsonObject.get("weaku_cta")
                        jsonObject.has("data") && jsonObject.get("data").isJsonObject ->
                            jsonObject.getAsJsonObject("data").get("weaku_cta")
                        else -> null
                    }
                    if (weakuValue != null && !weakuValue.isJsonNull) {
                        // The value is read as a string and lowercased, so "TRUE", true and 1 all
                        // set the flag, while "yes" or 0 do not.
                        val flag = weakuValue.asString.lowercase()
                        hasWeakuFlag = flag == "true" || flag == "1"
                    }

                    val ctaText = when {
                        jsonObject.has("weaku_cta_text") -> jsonObject.get("weaku_cta_text")
                        jsonObject.has("data") && jsonObject.get("data").isJsonObject ->
                            jsonObject.getAsJsonObject("data").get("weaku_cta_text")
                        else -> null
                    }
                    if (ctaText != null && !ctaText.isJsonNull) {
                        // Text and number are stored on the fragment only when present. Absent
                        // values leave whatever the fragment already held.
                        fragment.weakuCtaText = ctaText.asString
                    }

                    val ctaNumber = when {
                        jsonObject.has("weaku_cta_number") -> jsonObject.get("weaku_cta_number")
                        jsonObject.has("data") && jsonObject.get("data").isJsonObject ->
                            jsonObject.getAsJsonObject("data").get("weaku_cta_number")
                        else -> null
                    }
                    if (ctaNumber != null && !ctaNumber.isJsonNull) {
                        fragment.weakuCtaNumber = ctaNumber.asString
                    }
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }

            // With the flag set, the confirm button and method list are hidden and the
            // call-to-action is shown with fixed copy.
            if (hasWeakuFlag) {
                fragment.signConfirm.visibility = View.GONE
                methodList.visibility = View.GONE
                fragment.layoutWeakuCta.visibility = View.VISIBLE
                fragment.weakuHint.visibility = View.VISIBLE
                fragment.weakuDescription.visibility = View.VISIBLE
                fragment.weakuHint.text = "Verifikasi WhatsApp"
                fragment.weakuDescription.text =
                    "Pesan otomatis telah kami siapkan. Buka WhatsApp dan ketuk tombol kirim pesan berisi teks Kirim OTP ke nomor resmi kami."
            } else {
                // Without the flag, the OTP title and message come from resources and the confirm
                // button is shown.
                fragment.layoutWeakuCta.visibility = View.GONE
                methodList.visibility = View.GONE
                fragment.weakuHint.visibility = View.VISIBLE
                fragment.weakuDescription.visibility = View.VISIBLE
                fragment.weakuHint.text = fragment.getString(R.string.otp_input_title)
                fragment.weakuDescription.text = fragment.getString(R.string.otp_input_message)
                fragment.signConfirm.visibility = View.VISIBLE

                val countdownTextView = outerView.findViewById<TextView>(R.id.txtCountDown)
                // A new ResendCountDown replaces any timer on the verify view model and is started
                // at once.
                fragment.getVerifyViewModel().timer = ResendCountDown(
                    outerView,
                    countdownTextView,
                    fragment
                )
                fragment.getVerifyViewModel().timer?.start()
            }
        } else {
            var errorMessage = response.body()?.get("message")?.asString ?: ""
            // The error body's message, when present, overrides the body message.
            val errorResponse = Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            errorMessage = errorResponse?.message ?: errorMessage
            val dialog = fragment.dialog
            // The error is shown only while the dialog exists and is not hidden: the message is
            // set first, then the dialog is shown under the sheet_loading tag.
            if (dialog != null && !dialog.isHidden) {
                fragment.dialog?.showMessage("Gagal", errorMessage, "error", null)
                fragment.dialog?.show(
                    fragment.requireActivity().supportFragmentManager,
                    "sheet_loading"
                )
            }
        }
    } catch (throwable: Exception) {
        // On exception the confirm button is hidden and the error is reported against the login
        // request endpoint.
        fragment.signConfirm.visibility = View.GONE
        fragment.viewModel.showError(ErrorFactory.create("POST:/auth/login/request", throwable))
    }
}

/**
 * Saves one preference under the General tag and returns the raw Retrofit response for the caller
 * to inspect.
 */
suspend fun savePreference(
    viewModel: AccountRepository,
    authToken: String,
    preferenceId: Int,
    preferenceKey: String,
    preferenceValue: String
): Response<JsonObject> {
    // A new API client is built on every call from the repository's base URL and the given token.
    val apiClient = ApiClientFactory.create(viewModel.baseUrl, authToken, true, PreferenceApi::class.java) as PreferenceApi

    val requestBody = JsonObject().apply {
        addProperty("id", preferenceId)
        addProperty("key", preferenceKey)
        addProperty("value", preferenceValue)
        addProperty("tag", "General")
    }

    // execute() is Retrofit's synchronous call, so it runs on the current thread with no
    // dispatcher switch here. Network errors propagate to the caller.
    return apiClient.savePreference(requestBody).execute()
}

/**
 * Opens an operator's products either in the omni web view or in the native list, depending on the
 * repository's omni setting and the product's url_omni.
 */
suspend fun openOperatorPurchase(
    fragment: PurchasePrabayarFragment,
    view: View,
    product: Operator,
    operatorId: String
) {
    val omniEnabled = withContext(Dispatchers.IO) {
        fragment.accountRepository.omniEnabled()
    }

    val urlOmni = product.url_omni
    // The web view is used only when omni is enabled and url_omni is not blank. Otherwise the list
    // is narrowed to this operator and its products are loaded.
    if (omniEnabled && urlOmni != null && !urlOmni.isBlank()) {
        val bundle = Bundle()
        bundle.putString("title", product.product_name)
        bundle.putString("url", product.url_omni)
        bundle.putString("url_omni_payment", product.url_omni_payment)
        // The phone number is the destination field's current text, passed along with the product
        // name and both omni URLs.
        bundle.putString("phone_number", fragment.destinationNumber.text.toString())
        fragment.findNavController().navigate(R.id.serpulweb, bundle)
    } else {
        // The view must contain cpToolbar: !! throws otherwise, and nothing in this function
        // catches it.
        view.findViewById<CpToolbar>(R.id.cpToolbar)!!.setTitle(product.product_name)
        // The operator list is narrowed to the chosen product before products are loaded for its
        // operator_id.
        fragment.operatorViewModel.operators.value = listOf(product)

        val requestPayload = JsonObject().apply {
            addProperty("operator_id", operatorId)
        }

        fragment.viewModel.loadProducts(fragment.accountRepository, requestPayload)
    }
}

/**
 * The scope must carry a CoroutineDispatcher as its interceptor, because the !! and the cast below
 * throw otherwise.
 */
suspend fun <R> resumeWithThreadContext(
    scope: CoroutineScope,
    owner: ThreadContextOwner,
    continuation: Continuation<R>,
    block: suspend CoroutineScope.() -> R
) {
    // Runs the block on the caller's dispatcher, with the combined context also published through the owner's thread local.
    val dispatcher = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
    // The dispatcher is also added as a DispatcherElement, next to its role as interceptor.
    val dispatcherContext = dispatcher + DispatcherElement(dispatcher)
    // asContextElement makes the owner's thread local hold dispatcherContext whenever the block
    // runs on a thread, and restores the previous value when it leaves.
    val threadContext = dispatcherContext + owner.threadContext.asContextElement(dispatcherContext)
    // If block throws, continuation is not resumed here, and the exception passes to this
    // function's caller.
    continuation.resume(withContext(threadContext, block))
}

/**
 * Runs handleFile on the IO dispatcher and suspends until it returns. Exceptions from it reach the
 * caller.
 */
suspend fun processFile(source: String, name: String, file: File) {
    withContext(Dispatchers.IO) {
        handleFile(source, name, file)
    }
}
