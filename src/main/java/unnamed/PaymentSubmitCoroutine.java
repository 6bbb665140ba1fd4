/*
 * Runs one network request for the calling fragment: invokeSuspend builds an API client from that
 * fragment's session and returns whatever the request's await returns. invoke does not run this
 * instance directly. It calls create to copy the fields into a fresh instance bound to the given
 * continuation, then starts that copy with Unit. Each branch first calls throwOnFailure, so a
 * failed resume value is rethrown before any request is built.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.view.deposit.DepositDetailFragment;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import java.io.Serializable;
import java.util.Locale;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * One coroutine body shared by six fragments. Kind chooses the fragment type, the request and the
 * meaning of $token, $amount and value. The field names do not hold for every kind: kind 3 sends
 * $token as a phone number. The other kinds call the API with the fragment session's base URL and
 * token, so $token (the caller's authorization) is not sent again.
 */
public final class PaymentSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a different input per kind. For kind 0 it is the string sent lowercased to the deposit
     * lookup, and for kind 1 the first argument of the transaction lookup. For kind 2 it is the
     * pin, for kind 3 the code, for kind 4 the account number (no_rekening) and for kind 5 the
     * nominal.
     */
    public final String $amount;

    /**
     * Only kind 3 reads this, as the body's phone_number; the other kinds just copy it into the
     * fresh instance.
     */
    public final String $token;

    public final Fragment fragment;

    // Selects which fragment's request this coroutine sends.
    public final int kind;

    /**
     * Holds a Number for kinds 0 to 2 and a String for kinds 3 to 5. create and invokeSuspend cast
     * it to match, so the wrong type throws ClassCastException.
     */
    public final Serializable value;

    /**
     * Builds a kind-0 instance. The number comes before the string here, the reverse of the
     * general constructor.
     */
    public PaymentSubmitCoroutine(DepositDetailFragment fragment, String str, Number number, String str2, Continuation continuation) {
        // An arity of 2 matches Function2's two arguments, the scope and the continuation.
        super(2, continuation);
        this.kind = 0;
        this.fragment = fragment;
        this.$token = str;
        this.value = number;
        this.$amount = str2;
    }

    /**
     * Used for kinds 1 to 5. It accepts any kind value, and a kind with no branch of its own runs
     * the deposit branch.
     */
    public PaymentSubmitCoroutine(Fragment fragment, String str, String str2, Serializable value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
        this.$token = str;
        this.$amount = str2;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaymentSubmitCoroutine paymentSubmitCoroutine;
        // The scope argument is ignored. Each branch casts the fragment to its kind's type, so a
        // wrong fragment type throws ClassCastException here rather than later in invokeSuspend.
        switch (this.kind) {
            case 1:
                FragmentRef detailPurchaseFragment = (DetailPurchaseFragment) this.fragment;
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(detailPurchaseFragment, this.$token, this.$amount, (Number) this.value, continuation, 1);
                break;
            case 2:
                FragmentRef purchasePascabayarFragment = (PurchasePascabayarFragment) this.fragment;
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(purchasePascabayarFragment, this.$token, this.$amount, (Number) this.value, continuation, 2);
                break;
            case 3:
                FragmentRef signPinFragment = (SignPinFragment) this.fragment;
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(signPinFragment, this.$token, this.$amount, (String) this.value, continuation, 3);
                break;
            case 4:
                Fragment transferBankFragment = (TransferBankFragment) this.fragment;
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(transferBankFragment, this.$token, this.$amount, (String) this.value, continuation, 4);
                break;
            case 5:
                Fragment transferSesamaFragment = (TransferSesamaFragment) this.fragment;
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(transferSesamaFragment, this.$token, this.$amount, (String) this.value, continuation, 5);
                break;
            default:
                DepositDetailFragment depositDetailFragment = (DepositDetailFragment) this.fragment;
                // The arguments switch back to the kind-0 constructor's order, so value and
                // $amount land in the same fields as before.
                paymentSubmitCoroutine = new PaymentSubmitCoroutine(depositDetailFragment, this.$token, (Number) this.value, this.$amount, continuation);
                break;
        }
        return paymentSubmitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        // Every branch does the same work; obj must be a CoroutineScope and obj2 a Continuation,
        // or the casts throw.
        switch (this.kind) {
            case 1:
                Continuation continuation = (Continuation) obj2;
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, continuation);
                Unit unit = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit);
            case 2:
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit2);
            case 3:
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit3);
            case 4:
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit4);
            case 5:
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit5);
            default:
                obj3 = (PaymentSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                return ((PaymentSubmitCoroutine) obj3).invokeSuspend(unit6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only kind 4 uses this; it stays null when the fragment has no bankTransfer.
        String product_id = null;
        switch (this.kind) {
            case 1:
                ResultKt.throwOnFailure(obj);
                DetailPurchaseFragment detailPurchaseFragment = (DetailPurchaseFragment) this.fragment;
                Number number = (Number) this.value;
                String authToken1 = detailPurchaseFragment.getSession().baseUrl;
                // A null base URL (the session's) fails here with NullPointerException, before any client is
                // built.
                authToken1.getClass();
                // The factory is called on every run with the session's current base URL and
                // token.
                TransactionApi transactionApi1 = (TransactionApi) ApiClientFactory.create(authToken1, detailPurchaseFragment.getSession().token, true, TransactionApi.class);
                // Kind 1 passes the string first and the number second, the reverse of kind 0's
                // deposit lookup.
                return transactionApi1.getTransactionById(this.$amount, number).await();
            case 2:
                ResultKt.throwOnFailure(obj);
                PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) this.fragment;
                Number number2 = (Number) this.value;
                String authToken2 = purchasePascabayarFragment.getSession().baseUrl;
                authToken2.getClass();
                TransactionApi transactionApi4 = (TransactionApi) ApiClientFactory.create(authToken2, purchasePascabayarFragment.getSession().token, true, TransactionApi.class);
                JsonObject jsonObject6 = new JsonObject();
                // A pin of "123456" and an invoice of 42 give {"pin":"123456","invoice":42},
                // because Gson stores the Number as a JSON number, not as a string.
                jsonObject6.addProperty("pin", this.$amount);
                jsonObject6.addProperty("invoice", number2);
                return transactionApi4.payPascabayarBill(jsonObject6).await();
            case 3:
                ResultKt.throwOnFailure(obj);
                SignPinFragment signPinFragment = (SignPinFragment) this.fragment;
                // Kind 3 gets its client from ApiProvider instead of ApiClientFactory.
                ChallengeApi challengeApi = ApiProvider.provide(signPinFragment.getSession().baseUrl, signPinFragment.getSession().token, null, 12);
                String str3 = (String) this.value;
                JsonObject jsonObject7 = new JsonObject();
                // For a $token of "0812", an $amount of "9999" and a value of "1234", the body is
                // {"phone_number":"0812","code":"9999","pin":"1234"}.
                jsonObject7.addProperty("phone_number", this.$token);
                jsonObject7.addProperty("code", this.$amount);
                jsonObject7.addProperty("pin", str3);
                return challengeApi.verifyOtp(jsonObject7).await();
            case 4:
                ResultKt.throwOnFailure(obj);
                TransferBankFragment transferBankFragment = (TransferBankFragment) this.fragment;
                String str4 = (String) this.value;
                String authToken4 = transferBankFragment.getSession().baseUrl;
                authToken4.getClass();
                TransactionApi transactionApi5 = (TransactionApi) ApiClientFactory.create(authToken4, transferBankFragment.getSession().token, true, TransactionApi.class);
                JsonObject jsonObject8 = new JsonObject();
                jsonObject8.addProperty("no_rekening", this.$amount);
                BankTransfer bankTransfer = transferBankFragment.bankTransfer;
                if (bankTransfer != null) {
                    product_id = bankTransfer.getProduct_id();
                }
                // Gson's addProperty turns a null string into JSON null, so the key is still sent,
                // as "product_id":null, when there is no bankTransfer.
                jsonObject8.addProperty("product_id", product_id);
                // Here the nominal comes from value; kind 5 takes it from $amount instead.
                jsonObject8.addProperty("nominal", str4);
                return transactionApi5.validateSendMoney(jsonObject8).await();
            case 5:
                ResultKt.throwOnFailure(obj);
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) this.fragment;
                String str5 = (String) this.value;
                String authToken5 = transferSesamaFragment.getSession().baseUrl;
                authToken5.getClass();
                TransactionApi transactionApi6 = (TransactionApi) ApiClientFactory.create(authToken5, transferSesamaFragment.getSession().token, true, TransactionApi.class);
                JsonObject jsonObject9 = new JsonObject();
                // An $amount of "50000" and a value of "0812" give
                // {"nominal":"50000","phone":"0812"}.
                jsonObject9.addProperty("nominal", this.$amount);
                jsonObject9.addProperty("phone", str5);
                return transactionApi6.checkTransfer(jsonObject9).await();
            default:
                ResultKt.throwOnFailure(obj);
                DepositDetailFragment depositDetailFragment = (DepositDetailFragment) this.fragment;
                Number number3 = (Number) this.value;
                String authToken0 = depositDetailFragment.getSession().baseUrl;
                authToken0.getClass();
                TransactionApi transactionApi7 = (TransactionApi) ApiClientFactory.create(authToken0, depositDetailFragment.getSession().token, true, TransactionApi.class);
                String str6 = this.$amount;
                // Locale.ROOT keeps the result independent of the device language. "ABC" becomes
                // "abc" everywhere, whereas a Turkish default locale would turn "I" into a dotless
                // ı.
                String lowerCase = str6.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return transactionApi7.getDepositById(number3, lowerCase).await();
        }
    }
}
