/*
 * A suspend block that picks one request function by caseId and passes it the two captured values,
 * cast to the types that case expects. The three-argument constructor sets caseId to -1, and the
 * other secondary constructor leaves b null. invoke forwards to a suspend lambda, so the
 * continuation handed in is the one run suspends on. The completion argument is not stored.
 */
package unnamed

import android.content.Context
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment
import id.lanmerio.whitelabel.view.account.AccountOutletFragment
import id.lanmerio.whitelabel.view.account.AccountPinFragment
import id.lanmerio.whitelabel.view.account.AccountUpgradeFragment
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment
import id.lanmerio.whitelabel.view.helper.AboutAppFragment
import id.lanmerio.whitelabel.view.helper.ContactUsFragment
import id.lanmerio.whitelabel.view.helper.PageErrorFragment
import id.lanmerio.whitelabel.view.purchase.PurchaseOmniFragment
import id.lanmerio.whitelabel.view.sign.SignUpPassFragment
import kotlin.coroutines.Continuation

/**
 * The suspend block callers launch (launch(scope, null, block, 3)): caseId picks which request of
 * ApiCallCoroutine.kt runs on the two captured values. Without a case id it loads the contact
 * center for ContactUsFragment (a is its view, b the fragment).
 */
class ApiCallCoroutine(
    private val a: Any?,
    private val b: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseId: Int
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * -1 matches no case, so a block built this way always reaches the else branch.
     */
    constructor(a: Any?, b: Any?, completion: Continuation<*>?) : this(a, b, completion, -1)
    constructor(a: Any?, completion: Continuation<*>?, caseId: Int) : this(a, null, completion, caseId)

    /**
     * A suspend (Any?) -> Any? lambda is a Function2 whose last argument is the continuation,
     * which is what the cast in invoke relies on.
     */
    private val block: suspend (Any?) -> Any? = { receiver -> run(receiver) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, continuation: Continuation<Any?>): Any? =
        (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, continuation)

    /**
     * Each case casts a and b itself, so a wrong pairing throws ClassCastException when the block
     * runs, not when it is built. Ids without a branch, such as 2 or -1, fall to the else branch.
     */
    private suspend fun run(receiver: Any?): Any? = when (caseId) {
        0 -> loadAboutApp(a as AboutAppFragment, b as View)
        1 -> deleteAccount(a as AccountDeleteFragment, b as TextInputEditText)
        3 -> updateOutlet(a as AccountOutletFragment, b as String)
        4 -> submitPin(a as AccountPinFragment, b as String)
        5 -> loadUpgradeSettings(a as AccountUpgradeFragment, b as View)
        // This case works on the launching receiver, cast to MigrationApi, with a as the list.
        0x0a -> runMigrations(receiver as MigrationApi, a as List<*>)
        13 -> submitDeposit(a as DepositFeatureFragment, b as String)
        0x0e -> editPreferences(a as DataStoreHolder, b as Binder2)
        18 -> retryPage(a as PageErrorFragment, b as Context)
        19 -> loadOmniInquiry(a as PurchaseOmniFragment, b as String)
        24 -> loadBanks(a as AccountRepository, b as DepositViewModel)
        // Unlike the neighbouring cases, the repository is b and the view model is a.
        26 -> requestOtpRetry(b as AccountRepository, a as ChallengeViewModel)
        // Only a is used, so this case also works when b is null, as the (a, completion, caseId)
        // constructor leaves it.
        27 -> handleLoginVerify(a as SignUpPassFragment)
        28 -> handleRegisterOtp(a as RegistrationViewModel, b as AccountRepository)
        29 -> loadVerifyMethods(a as AccountRepository, b as AccountVerifyViewModel)
        else -> loadContacts(b as ContactUsFragment, a as View)
    }
}
