package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.lanmerio.whitelabel.model.ApplicationClient
import id.lanmerio.whitelabel.modelnetwork.Operator
import id.lanmerio.whitelabel.modelnetwork.VerifyMethod
import id.lanmerio.whitelabel.view.account.AccountVerifyMethodFragment
import id.lanmerio.whitelabel.view.purchase.PurchasePrabayarFragment
import id.lanmerio.whitelabel.view.sign.SignPinFragment
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Runs one of the screen actions of UpdateCoroutine.kt, chosen by caseIndex, with the captured
 * arguments: 3 requests a verification method, 8 opens an operator's purchase, 12 verifies the sign
 * PIN and any other index validates a bank transfer. The four-value form (owner, url, tag, file)
 * fetches one web asset into file.
 */
class FragmentActionCoroutine(
    private val caseIndex: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form: four values, the continuation slot and the case. */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, arg0, arg1, arg2, arg3)

    /** The asset form of WebAssetPrefetcher: url is fetched into target under tag. */
    constructor(owner: WebViewHost, url: String, tag: String, target: File) : this(-1, owner, url, tag, target)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (caseIndex) {
            -1 -> processFile(arg1 as String, arg2 as String, arg3 as File)
            3 -> requestVerifyMethod(
                arg0 as AccountVerifyMethodFragment,
                arg1 as RecyclerView,
                arg3 as VerifyMethod,
                arg2 as View
            )
            8 -> openOperatorPurchase(arg1 as PurchasePrabayarFragment, arg2 as View, arg0 as Operator, arg3 as String)
            12 -> verifySignPin(arg0 as SignPinFragment, arg2 as String, arg1 as ApplicationClient?, arg3 as String?)
            // The bank form hands (nominal, typed account number, authorization); the check takes
            // the nominal, the chosen bank's product id and the account number.
            else -> validateTransfer(arg0 as TransferBankFragment, arg1 as String, (arg0.bankTransfer?.product_id).toString(), arg2 as String)
        }
    }
}
