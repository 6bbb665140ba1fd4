/*
 * Runs one of two suspend jobs, fixed by the constructor used: folding a list of PrefsMigration
 * steps over some data, or submitting a prepaid purchase for a PurchasePrabayarFragment and
 * reacting to the reply in that fragment's UI. invoke picks the job from mode. Only the fields set
 * by the matching constructor are initialised, so each instance serves one job. The purchase path
 * runs the request on Dispatchers.IO and then reads the JSON body. Depending on the body it shows
 * the verification picker, opens PurchaseActivity, or shows an alert, and it may reload products
 * when the server reports a price change.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.DefaultResponse
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.Product
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Menjalankan salah satu dari dua pekerjaan suspend:
 * mode 0 menjalankan migrasi preferensi, mode 1 mengirim transaksi prabayar.
 */
class PurchaseRequestCoroutine {
    /**
     * 0 selects migrations and 1 selects the purchase. The lateinit fields of the other mode stay
     * unset, and reading them throws UninitializedPropertyAccessException.
     */
    private val mode: Int

    private lateinit var fragment: PurchasePrabayarFragment
    private lateinit var productCode: String
    private lateinit var category: String
    private lateinit var inboxId: String
    private lateinit var productName: String
    private lateinit var productToBuy: Product

    private lateinit var migrations: List<PrefsMigration>
    /**
     * The caller owns this list, and runMigrations appends to it, so the caller sees the
     * registered cleanups after invoke returns.
     */
    private lateinit var cleanUps: ArrayList<suspend () -> Unit>

    constructor(
        fragment: PurchasePrabayarFragment,
        productCode: String,
        category: String,
        inboxId: String,
        productName: String,
        productToBuy: Product
    ) {
        mode = 1
        this.fragment = fragment
        this.productCode = productCode
        this.category = category
        this.inboxId = inboxId
        this.productName = productName
        this.productToBuy = productToBuy
    }

    constructor(migrations: List<PrefsMigration>, cleanUps: ArrayList<suspend () -> Unit>) {
        mode = 0
        this.migrations = migrations
        this.cleanUps = cleanUps
    }

    /**
     * input is used only in mode 0. Any other mode takes the purchase path, ignores input and
     * returns Unit.
     */
    suspend operator fun invoke(input: Any?): Any? {
        if (mode == 0) {
            return runMigrations(input)
        }
        submitPurchase()
        return Unit
    }

    // Terapkan setiap migrasi yang perlu, dan catat cleanup-nya
    private suspend fun runMigrations(startingData: Any?): Any? {
        // Each applied migration receives the output of the previous applied one. With three
        // migrations where only the second answers true, the result is
        // second.migrate(startingData) and one cleanup is added. An empty list returns
        // startingData unchanged.
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                // The cleanup is registered before migrate runs, so it stays in the list even if
                // migrate throws.
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(
                    MigrationPrefsView(migration.sharedPreferences.value, migration.keysToMigrate),
                    data
                )
            }
        }
        return data
    }

    private suspend fun submitPurchase() {
        // This is read before the request suspends, so the UPDATE_PRICE fallback uses the
        // selection as it was at submit time.
        val selectedVouchers = fragment.selectedVouchers

        try {
            val requestHandler = PurchaseSubmitRequest(fragment, productCode, category, inboxId, productName, productToBuy)
            // withContext runs the handler on the IO dispatcher and resumes on the caller's
            // dispatcher, so the fragment calls below run back on that dispatcher.
            val networkResult = withContext(Dispatchers.IO, requestHandler)

            // Gson's asJsonObject throws when "data" is JSON null or a primitive. The outer catch
            // then turns that into an alert.
            val dataObj = networkResult.body?.get("data")?.asJsonObject
            val errCode = dataObj?.get("err_code")?.asString

            // Cek Not Verified
            if (errCode == "ERR_NOT_VERIFIED") {
                fragment.dialogManager?.dismissLoading()
                fragment.pickerDialog?.show()
            }
            // Cek Success Status
            else if (networkResult.body?.get("status")?.asBoolean == true) {
                fragment.viewModel().updateStatus(0)

                // Unlike the read above, a failure here becomes null, which leads to trx 0.
                val data = try {
                    networkResult.body?.get("data")?.asJsonObject
                } catch (e: Exception) { null }
                // A missing inbox_id gives 0 and the message-only branch. A non-numeric value
                // throws in asLong and reaches the outer catch.
                val trx: Long = data?.get("inbox_id")?.asLong ?: 0
                if (trx > 0) {
                    fragment.dialogManager?.dismissLoading()

                    // Buat Objek Customer
                    val customer = JsonObject().apply {
                        addProperty("id", 0)
                        addProperty("status", "PROCESS")
                        addProperty("product_name", productToBuy.product_name)
                        addProperty("destination", category)
                        addProperty("price", productName)
                        addProperty("price_selling", productName)
                        addProperty("created_at", "Sedang diproses")
                        addProperty("updated_at", "Sedang diproses")
                        addProperty("message", "Transaksi sedang diproses dalam antrian server")
                        addProperty("serial_number", "-")
                        addProperty("cashback", 0)
                        addProperty("customer_id", 0)
                        addProperty("profit", 0)
                        addProperty("ref_id", "-")
                        addProperty("sender", "APK")
                        addProperty("via", "APK")
                        addProperty("balance_after_trx", 0)
                        addProperty("balance_before_trx", 0)
                        addProperty("biaya_admin", 0)
                        addProperty("product_id", productToBuy.product_id)
                        addProperty("vendor_id", "-")
                        addProperty("vendor_replay", "-")
                    }

                    // Buka PurchaseActivity
                    val intent = Intent(fragment.requireContext(), PurchaseActivity::class.java).apply {
                        putExtra("page", R.id.pages_payment)
                        putExtra("INBOX_ID", trx.toInt())
                        putExtra("customer", customer.toString())
                        putExtra("category_name", "Prabayar")
                        putExtra("token", fragment.session().token)
                        putExtra("userInfoString", fragment.session().userInfoString)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }

                    // The hosting activity returns RESULT_OK with the view model's resultIntent to
                    // its caller before PurchaseActivity starts.
                    fragment.requireActivity().apply {
                        setResult(Activity.RESULT_OK, fragment.viewModel().resultIntent)
                        finish()
                    }

                    fragment.startActivity(intent)

                } else {
                    // Berhasil tanpa inbox_id: tampilkan pesan dari server
                    val msg = networkResult.body?.get("message")?.asString ?: ""
                    fragment.dialogManager?.showAlert("Berhasil", msg, "wait", FragmentDialogCallback(fragment, 3))
                }

            } else {
                // Respon Gagal
                val errorMsg = networkResult.body?.get("message")?.asString ?: ""
                var finalMsg = errorMsg

                // Respon HTTP tidak sukses: ambil pesan dari error body
                if (!networkResult.raw.isSuccessful) {
                    val err = Gson().fromJson(networkResult.errorBody?.string(), DefaultResponse::class.java)
                    finalMsg = err?.message ?: ""
                }

                // Handle Update Price Logic
                if (finalMsg == "UPDATE_PRICE") {
                    @Suppress("UNCHECKED_CAST")
                    val operatorList: List<Operator>? = fragment.viewModel().operators.value as List<Operator>?
                    val selectedOperator = operatorList?.firstOrNull()

                    if (selectedOperator != null) {
                        val temp = fragment.viewModel()
                        val setting = fragment.session()
                        temp.loadProducts(setting, JsonObject().apply { addProperty("operator_id", selectedOperator.id) })
                    } else if (selectedVouchers.isNotEmpty()) {
                        val operators: List<Operator> = fragment.operatorList.filter { it.product_name == selectedVouchers.first() }
                        if (operators.isNotEmpty()) {
                            val temp = fragment.viewModel()
                            val setting = fragment.session()
                            temp.loadProducts(setting, JsonObject().apply { addProperty("operator_id", operators.first().id) })
                        }
                    }
                    finalMsg = "Terjadi pembaruan harga. Silakan transaksi ulang"
                }

                fragment.dialogManager?.showAlert("Gagal", finalMsg, "error", null)
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, including Gson parse errors, is shown with its message, or
            // "Error" when it has none.
            fragment.dialogManager?.showAlert("Gagal", e.message ?: "Error", "error", null)
        }
    }
}
