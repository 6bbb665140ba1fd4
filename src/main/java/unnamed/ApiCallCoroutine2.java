/*
 * Runs one of eighteen suspendable tasks from a single SuspendLambda class, chosen by the int
 * state fixed at construction. States 0 to 8 and 10 to 16 each build an API client and return c()
 * of one request. State 9 stores a Long under a preferences key, and state 17 downloads a URL into
 * a file. create copies the state and both arguments into a new instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend at once. Several request states write
 * the static baseUrl, token and authRequired fields of OkHttpClientFactory, so later states that
 * read those fields see the last write.
 */
package unnamed;

import android.util.Log;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.modelnetwork.Bank;
import id.lanmerio.whitelabel.modelnetwork.BankTransfer;
import id.lanmerio.whitelabel.modelnetwork.Pascabayar;
import id.lanmerio.whitelabel.view.account.AccountDeleteFragment;
import id.lanmerio.whitelabel.view.account.AccountMarkupReferralFragment;
import id.lanmerio.whitelabel.view.account.AccountOutletFragment;
import id.lanmerio.whitelabel.view.account.AccountQuestionFragment;
import id.lanmerio.whitelabel.view.account.VerifyRequestFragment;
import id.lanmerio.whitelabel.view.deposit.DepositFeatureFragment;
import id.lanmerio.whitelabel.view.downline.DownlineWithdrawFragment;
import id.lanmerio.whitelabel.view.mainmenu.AccountFragment;
import id.lanmerio.whitelabel.view.purchase.DetailPurchaseFragment;
import id.lanmerio.whitelabel.view.purchase.PurchasePascabayarFragment;
import id.lanmerio.whitelabel.view.sign.SignPinFragment;
import id.lanmerio.whitelabel.view.transfer.TransferBankFragment;
import id.lanmerio.whitelabel.view.transfer.TransferSesamaFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ApiCallCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in create, invoke and invokeSuspend. create passes it unchanged to the
     * copy, except that any value outside 0 to 16 becomes 17.
     */
    public final int state;
    /**
     * Not final because create fills it after construction in state 9, where it holds the receiver
     * passed to invoke. In the other states the constructor sets it, and its type depends on the
     * state.
     */
    public Object subject;
    /**
     * The first argument is a token in most states, the Preferences.Key in state 9, the base URL
     * in state 11, the phone number in state 13 and the download URL in state 17.
     */
    public final Object firstArg;
    /**
     * The second argument is cast per state: a request body, model, id or text value in most
     * states, the Long in state 9, the token in states 11 and 17, and the PIN in state 13.
     */
    public final Object secondArg;

    /**
     * Used only for state 9. subject stays null here until create assigns the receiver, so this
     * instance must go through create before invokeSuspend runs.
     */
    public ApiCallCoroutine2(Preferences.Key cacheKey, Long l, Continuation continuation) {
        // Arity 2 matches Function2: a receiver plus the continuation.
        super(2, continuation);
        this.state = 9;
        this.firstArg = cacheKey;
        this.secondArg = l;
    }

    /**
     * Used by states whose subject is a fragment or repository. The token goes in firstArg and the
     * state-specific value in secondArg.
     */
    public ApiCallCoroutine2(Object subject, String str, Object second, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.subject = subject;
        this.firstArg = str;
        this.secondArg = second;
    }

    /**
     * Takes the two strings first and the subject last. States 11 and 17 use it, because overload
     * resolution prefers it whenever the first two arguments are statically String.
     */
    public ApiCallCoroutine2(String str, String second, Object subject, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.firstArg = str;
        this.secondArg = second;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.state;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                return new ApiCallCoroutine2((AccountDeleteFragment) this.subject, (String) first, (String) second, continuation, 0);
            case 1:
                return new ApiCallCoroutine2((AccountFragment) this.subject, (String) first, (GoogleIdTokenCredential) second, continuation, 1);
            case 2:
                return new ApiCallCoroutine2((AccountMarkupReferralFragment) this.subject, (String) first, (JsonObject) second, continuation, 2);
            case 3:
                return new ApiCallCoroutine2((AccountOutletFragment) this.subject, (String) first, (String) second, continuation, 3);
            case 4:
                return new ApiCallCoroutine2((AccountQuestionFragment) this.subject, (String) first, (JsonObject) second, continuation, 4);
            case 5:
                return new ApiCallCoroutine2((AccountRepository) this.subject, (String) first, (ReportItem) second, continuation, 5);
            case 6:
                return new ApiCallCoroutine2((DepositFeatureFragment) this.subject, (String) first, (String) second, continuation, 6);
            case 7:
                return new ApiCallCoroutine2((DetailPurchaseFragment) this.subject, (String) first, (Number) second, continuation, 7);
            case 8:
                return new ApiCallCoroutine2((DownlineWithdrawFragment) this.subject, (String) first, (JsonObject) second, continuation, 8);
            // State 9 keeps the receiver, the MutablePreferences being edited, as subject so that
            // invokeSuspend can write into it.
            case 9:
                ApiCallCoroutine2 apiCallCoroutine = new ApiCallCoroutine2((Preferences.Key) first, (Long) second, continuation);
                apiCallCoroutine.subject = obj;
                return apiCallCoroutine;
            case 10:
                return new ApiCallCoroutine2((AccountRepository) this.subject, (String) first, (DataSource) second, continuation, 10);
            case 11:
                return new ApiCallCoroutine2((String) first, (String) second, (String) this.subject, continuation, 11);
            case 12:
                return new ApiCallCoroutine2((PurchasePascabayarFragment) this.subject, (String) first, (Pascabayar) second, continuation, 12);
            case 13:
                return new ApiCallCoroutine2((SignPinFragment) this.subject, (String) first, (String) second, continuation, 13);
            case 14:
                return new ApiCallCoroutine2((TransferBankFragment) this.subject, (String) first, (TransferData) second, continuation, 14);
            case 15:
                return new ApiCallCoroutine2((TransferSesamaFragment) this.subject, (String) first, (TransferData) second, continuation, 15);
            case 16:
                return new ApiCallCoroutine2((VerifyRequestFragment) this.subject, (String) first, (MultipartBody) second, continuation, 16);
            // Any state outside 0 to 16 lands here and is rebuilt with state 17, so the copy runs
            // the download branch.
            default:
                return new ApiCallCoroutine2((String) first, (String) second, (File) this.subject, continuation, 17);
        }
    }

    /**
     * obj is cast to CoroutineScope for every state except 9, which expects the MutablePreferences. A wrong receiver type
     * fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each case makes a fresh copy with create and runs it immediately with Unit, so running
        // never changes this instance's own fields.
        switch (this.state) {
            case 0:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((ApiCallCoroutine2) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                // The result of invokeSuspend is dropped here. This state always returns Unit.INSTANCE.
                return Unit.INSTANCE;
            case 10:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiCallCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every request case returns the value of c() on the API call. State 9 returns Unit.INSTANCE, and
     * state 17 returns an Integer.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.state;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // These start null and stay null when their optional source is missing: mediaType in state
        // 3, str in states 6 and 14, and number in state 12.
        MediaType mediaType = null;
        String str = null;
        Number number = null;
        switch (i) {
            case 0:
                fa1.r(obj);
                AccountDeleteFragment accountDeleteFragment = (AccountDeleteFragment) this.subject;
                String deleteToken = (String) first;
                String deleteReason = (String) second;
                String deleteBaseUrl = accountDeleteFragment.getAccountRepository().baseUrl;
                // getClass on a null base URL throws NullPointerException before any static field
                // is written.
                deleteBaseUrl.getClass();
                // The static base URL and token are overwritten for every later reader and stay
                // set after this call returns.
                OkHttpClientFactory.baseUrl = deleteBaseUrl;
                OkHttpClientFactory.token = deleteToken;
                // The auth flag is read as the last writer left it. In this class only states 3
                // and 16 write it, and both leave it true when they finish, for states 0,
                // 1, 2, 4 and 8.
                ChallengeApi deleteApi = (ChallengeApi) ApiClientFactory.create(deleteBaseUrl, deleteToken, OkHttpClientFactory.authRequired, ChallengeApi.class);
                JsonObject deleteBody = new JsonObject();
                // Only the reason goes in the body; for example, reason "moved" gives
                // {"reason":"moved"}. The token is passed to the client factory, not put in the
                // body.
                deleteBody.addProperty("reason", deleteReason);
                return deleteApi.deleteAccount(deleteBody).c();
            case 1:
                fa1.r(obj);
                AccountFragment accountFragment = (AccountFragment) this.subject;
                String googleToken = (String) first;
                GoogleIdTokenCredential account = (GoogleIdTokenCredential) second;
                String googleBaseUrl = accountFragment.getAccountRepository().baseUrl;
                googleBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = googleBaseUrl;
                OkHttpClientFactory.token = googleToken;
                ChallengeApi googleApi = (ChallengeApi) ApiClientFactory.create(googleBaseUrl, googleToken, OkHttpClientFactory.authRequired, ChallengeApi.class);
                JsonObject googleBody = new JsonObject();
                // Only the Google credential's ID token is sent, under gmail_token. firstArg here
                // is the API token handed to the factory.
                googleBody.addProperty("gmail_token", account.getIdToken());
                return googleApi.loginGoogle(googleBody).c();
            case 2:
                fa1.r(obj);
                AccountMarkupReferralFragment accountMarkupReferralFragment = (AccountMarkupReferralFragment) this.subject;
                String markupToken = (String) first;
                JsonObject markupBody = (JsonObject) second;
                String markupBaseUrl = accountMarkupReferralFragment.getAccountRepository().baseUrl;
                markupBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = markupBaseUrl;
                OkHttpClientFactory.token = markupToken;
                // The caller builds the whole body, and it is passed through unchanged.
                return ((ChallengeApi) ApiClientFactory.create(markupBaseUrl, markupToken, OkHttpClientFactory.authRequired, ChallengeApi.class)).updateMarkupReferral(markupBody).c();
            case 3:
                fa1.r(obj);
                AccountOutletFragment accountOutletFragment = (AccountOutletFragment) this.subject;
                String outletToken = (String) first;
                String outletName = (String) second;
                String outletBaseUrl = accountOutletFragment.getAccountRepository().baseUrl;
                outletBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = outletBaseUrl;
                OkHttpClientFactory.token = outletToken;
                // With an image file, the outlet name and the image are sent as multipart form
                // data. Without one, a JSON body is sent instead.
                if (accountOutletFragment.imageFile != null) {
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    multipartBuilder.addFormDataPart("name", outletName);
                    File file = accountOutletFragment.imageFile;
                    file.getClass();
                    String name = file.getName();
                    File imageFile = accountOutletFragment.imageFile;
                    imageFile.getClass();
                    try {
                        mediaType = MediaType.get("image/*");
                    } catch (IllegalArgumentException unused) {
                        // the media type stays unset when it cannot be parsed
                    }
                    // The form part is named image and uses the file's own name as its filename.
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", name, RequestBody.create(mediaType, imageFile));
                    multipartBuilder.addPart(imagePart);
                    MultipartBody multipartBody = multipartBuilder.build();
                    // The flag is false only during this call and is set back to true afterwards,
                    // so later requests that read the flag keep the JSON Accept header.
                    OkHttpClientFactory.authRequired = false;
                    try {
                        // The factory receives false as an argument, which matches the static
                        // write just above.
                        return ((ChallengeApi) ApiClientFactory.create(outletBaseUrl, outletToken, false, ChallengeApi.class)).updateOutletWithImage(multipartBody).c();
                    } finally {
                        OkHttpClientFactory.authRequired = true;
                    }
                }
                // On the path without an image the flag is set to true before the call.
                OkHttpClientFactory.authRequired = true;
                // This path passes true both to the static flag and to the factory.
                ChallengeApi outletApi = (ChallengeApi) ApiClientFactory.create(outletBaseUrl, outletToken, true, ChallengeApi.class);
                JsonObject outletBody = new JsonObject();
                outletBody.addProperty("name", outletName);
                // When hasBrandImage is true, is_delete_brand is added as true. When it is false,
                // the key is left out rather than sent as false.
                if (accountOutletFragment.hasBrandImage) {
                    outletBody.addProperty("is_delete_brand", Boolean.TRUE);
                }
                return outletApi.updateOutlet(outletBody).c();
            case 4:
                fa1.r(obj);
                AccountQuestionFragment accountQuestionFragment = (AccountQuestionFragment) this.subject;
                String questionToken = (String) first;
                JsonObject questionBody = (JsonObject) second;
                String questionBaseUrl = accountQuestionFragment.getAccountRepository().baseUrl;
                questionBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = questionBaseUrl;
                OkHttpClientFactory.token = questionToken;
                return ((ChallengeApi) ApiClientFactory.create(questionBaseUrl, questionToken, OkHttpClientFactory.authRequired, ChallengeApi.class)).updateQuestion(questionBody).c();
            case 5:
                fa1.r(obj);
                AccountRepository accountRepository = (AccountRepository) this.subject;
                String reportToken = (String) first;
                ReportItem reportItem = (ReportItem) second;
                String reportBaseUrl = accountRepository.baseUrl;
                reportBaseUrl.getClass();
                // State 5 neither reads nor writes any static field and always passes true to the
                // factory. States 6, 7, 11, 12, 14 and 15 do the same.
                ReportApi reportApi = (ReportApi) ApiClientFactory.create(reportBaseUrl, reportToken, true, ReportApi.class);
                Integer reportId = reportItem.id;
                // The report id must be non-null, while the category is passed as is, null
                // included.
                reportId.getClass();
                return reportApi.getReport(reportId, reportItem.category).c();
            case 6:
                fa1.r(obj);
                DepositFeatureFragment depositFeatureFragment = (DepositFeatureFragment) this.subject;
                String depositToken = (String) first;
                String depositNominal = (String) second;
                String depositBaseUrl = depositFeatureFragment.getAccountRepository().baseUrl;
                depositBaseUrl.getClass();
                TransactionApi depositApi = (TransactionApi) ApiClientFactory.create(depositBaseUrl, depositToken, true, TransactionApi.class);
                JsonObject depositBody = new JsonObject();
                Bank bank = depositFeatureFragment.bank;
                // payment_id, type_payment and vendor_payment each become JSON null when no bank
                // is chosen, because Gson's addProperty stores a null value as JsonNull.
                depositBody.addProperty("payment_id", bank != null ? bank.getPayment_id() : null);
                Bank typeBank = depositFeatureFragment.bank;
                depositBody.addProperty("type_payment", typeBank != null ? typeBank.getType_payment() : null);
                Bank vendorBank = depositFeatureFragment.bank;
                if (vendorBank != null) {
                    str = vendorBank.getVendor_payment();
                }
                depositBody.addProperty("vendor_payment", str);
                Object requestOptions = ApiConfig.options;
                // The typed nominal goes through MiscUtils.normalizeAmount before it is sent, so
                // the raw text never is.
                depositBody.addProperty("nominal", MiscUtils.normalizeAmount(depositNominal));
                return depositApi.postDeposit(depositBody).c();
            case 7:
                fa1.r(obj);
                DetailPurchaseFragment detailPurchaseFragment = (DetailPurchaseFragment) this.subject;
                String inboxToken = (String) first;
                Number inboxId = (Number) second;
                String inboxBaseUrl = detailPurchaseFragment.getAccountRepository().baseUrl;
                inboxBaseUrl.getClass();
                // The inbox id is passed through as the Number the caller gave.
                return ((TransactionApi) ApiClientFactory.create(inboxBaseUrl, inboxToken, true, TransactionApi.class)).getInboxStatus(inboxId).c();
            case 8:
                fa1.r(obj);
                DownlineWithdrawFragment downlineWithdrawFragment = (DownlineWithdrawFragment) this.subject;
                String withdrawToken = (String) first;
                JsonObject withdrawBody = (JsonObject) second;
                String withdrawBaseUrl = downlineWithdrawFragment.getAccountRepository().baseUrl;
                withdrawBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = withdrawBaseUrl;
                OkHttpClientFactory.token = withdrawToken;
                return ((ChallengeApi) ApiClientFactory.create(withdrawBaseUrl, withdrawToken, OkHttpClientFactory.authRequired, ChallengeApi.class)).withdrawDownline(withdrawBody).c();
            case 9:
                fa1.r(obj);
                MutablePreferences cacheMap = (MutablePreferences) this.subject;
                Preferences.Key cacheKey = (Preferences.Key) first;
                Long cacheValue = (Long) second;
                // Throws NullPointerException if create was skipped and subject is still null.
                // Otherwise the Long is set under the key, replacing any earlier value.
                cacheMap.getClass();
                cacheMap.set(cacheKey, cacheValue);
                return Unit.INSTANCE;
            case 10:
                fa1.r(obj);
                AccountRepository infoRepository = (AccountRepository) this.subject;
                String infoToken = (String) first;
                DataSource dataSource = (DataSource) second;
                String infoBaseUrl = infoRepository.baseUrl;
                infoBaseUrl.getClass();
                // State 10 writes MapBuilder rather than OkHttpClientFactory, so it leaves
                // the shared auth flag unchanged.
                MapBuilder.baseUrl = infoBaseUrl;
                MapBuilder.token = infoToken;
                ApiService apiService = (ApiService) ApiClientFactory.create(infoBaseUrl, infoToken, true, ApiService.class);
                // The page id is required, so a null pageId throws before the request is made.
                Integer pageId = dataSource.pageId;
                pageId.getClass();
                return apiService.getInfoPage(pageId).c();
            case 11:
                fa1.r(obj);
                // The argument order differs from the other request states: firstArg is the base
                // URL, secondArg the token and subject the payment code, as the second constructor
                // stores them.
                String omniBaseUrl = (String) first;
                String omniToken = (String) second;
                String paymentCode = (String) this.subject;
                omniBaseUrl.getClass();
                TransactionApi omniApi = (TransactionApi) ApiClientFactory.create(omniBaseUrl, omniToken, true, TransactionApi.class);
                JsonObject omniBody = new JsonObject();
                omniBody.addProperty("payment_code", paymentCode);
                return omniApi.checkOmniBill(omniBody).c();
            case 12:
                fa1.r(obj);
                PurchasePascabayarFragment purchasePascabayarFragment = (PurchasePascabayarFragment) this.subject;
                String pascabayarToken = (String) first;
                Pascabayar pascabayar = (Pascabayar) second;
                String pascabayarBaseUrl = purchasePascabayarFragment.getAccountRepository().baseUrl;
                pascabayarBaseUrl.getClass();
                TransactionApi pascabayarApi = (TransactionApi) ApiClientFactory.create(pascabayarBaseUrl, pascabayarToken, true, TransactionApi.class);
                JsonObject pascabayarBody = new JsonObject();
                TextInputEditText destinationNumber = purchasePascabayarFragment.inputField;
                // A missing destination field never reaches the request, because the branch ends
                // by throwing.
                if (destinationNumber == null) {
                    fa1.s("destinationNumber");
                    throw null;
                }
                // String.valueOf turns a null text into the word null, so an empty field is sent
                // as "" but a null Editable is sent as "null".
                pascabayarBody.addProperty("no_pelanggan", String.valueOf(destinationNumber.getText()));
                // product_id becomes JSON null when no product is chosen.
                if (pascabayar != null) {
                    number = pascabayar.getId();
                }
                pascabayarBody.addProperty("product_id", number);
                return pascabayarApi.checkPascabayarBill(pascabayarBody).c();
            case 13:
                fa1.r(obj);
                SignPinFragment signPinFragment = (SignPinFragment) this.subject;
                // State 13 builds its client through ApiProvider.provideApi from the fragment
                // instead of a token and touches no static field. Here firstArg and secondArg are
                // the phone number and the PIN.
                ChallengeApi eventApi = ApiProvider.provideApi(signPinFragment.O(), signPinFragment.getAccountRepository().baseUrl, null, 12);
                String phoneNumber = (String) first;
                String pin = (String) second;
                JsonObject pinBody = new JsonObject();
                pinBody.addProperty("phone_number", phoneNumber);
                pinBody.addProperty("pin", pin);
                return eventApi.verifyPin(pinBody).c();
            case 14:
                fa1.r(obj);
                TransferBankFragment transferBankFragment = (TransferBankFragment) this.subject;
                String bankToken = (String) first;
                TransferData transferData = (TransferData) second;
                String bankBaseUrl = transferBankFragment.getAccountRepository().baseUrl;
                bankBaseUrl.getClass();
                TransactionApi bankApi = (TransactionApi) ApiClientFactory.create(bankBaseUrl, bankToken, true, TransactionApi.class);
                JsonObject bankBody = new JsonObject();
                // Account number, nominal and PIN come from the TransferData. product_id comes
                // from the fragment's bankTransfer and is JSON null when that is unset.
                bankBody.addProperty("no_rekening", transferData.destination);
                BankTransfer bankTransfer = transferBankFragment.bankTransfer;
                if (bankTransfer != null) {
                    str = bankTransfer.getProduct_id();
                }
                bankBody.addProperty("product_id", str);
                bankBody.addProperty("nominal", transferData.nominal);
                bankBody.addProperty("pin", transferData.pin);
                return bankApi.sendMoney(bankBody).c();
            case 15:
                fa1.r(obj);
                TransferSesamaFragment transferSesamaFragment = (TransferSesamaFragment) this.subject;
                String sesamaToken = (String) first;
                TransferData sesamaData = (TransferData) second;
                String sesamaBaseUrl = transferSesamaFragment.getAccountRepository().baseUrl;
                sesamaBaseUrl.getClass();
                TransactionApi sesamaApi = (TransactionApi) ApiClientFactory.create(sesamaBaseUrl, sesamaToken, true, TransactionApi.class);
                JsonObject sesamaBody = new JsonObject();
                // The destination is sent under phone here, while state 14 sends it as
                // no_rekening.
                sesamaBody.addProperty("nominal", sesamaData.nominal);
                sesamaBody.addProperty("phone", sesamaData.destination);
                sesamaBody.addProperty("name", sesamaData.name);
                sesamaBody.addProperty("pin", sesamaData.pin);
                return sesamaApi.postTransfer(sesamaBody).c();
            case 16:
                fa1.r(obj);
                VerifyRequestFragment verifyRequestFragment = (VerifyRequestFragment) this.subject;
                String verifyToken = (String) first;
                // The caller supplies the finished multipart body.
                MultipartBody verifyBody = (MultipartBody) second;
                String verifyBaseUrl = verifyRequestFragment.getAccountRepository().baseUrl;
                verifyBaseUrl.getClass();
                OkHttpClientFactory.baseUrl = verifyBaseUrl;
                // The flag is set to false before the client is created, and it is set back to
                // true once the call returns.
                OkHttpClientFactory.authRequired = false;
                // The token is written after the flag, so both are set before the factory is
                // called.
                OkHttpClientFactory.token = verifyToken;
                try {
                    return ((ChallengeApi) ApiClientFactory.create(verifyBaseUrl, verifyToken, false, ChallengeApi.class)).verifyRequest(verifyBody).c();
                } finally {
                    OkHttpClientFactory.authRequired = true;
                }
            default:
                // In state 17, subject is the target file, firstArg the URL and secondArg the
                // token placed in the Bearer header.
                File cacheFile = (File) this.subject;
                String fileUrl = (String) first;
                fa1.r(obj);
                try {
                    URLConnection openConnection = new URL(fileUrl).openConnection();
                    openConnection.getClass();
                    // A URL that does not open an HttpURLConnection throws ClassCastException,
                    // which the outer catch logs.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestProperty("Authorization", "Bearer " + ((String) second));
                    httpURLConnection.connect();
                    // Only status 200 writes the file. Any other code is logged and the file is
                    // left as it was.
                    if (httpURLConnection.getResponseCode() == 200) {
                        // try-with-resources closes both streams, and the finally block
                        // disconnects even when copying fails. The copy uses an 8192-byte buffer.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                                FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
                            inputStream.getClass();
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                        } finally {
                            httpURLConnection.disconnect();
                        }
                        // The whole cached file is read back as UTF-8 just for this log line, so
                        // its cost grows with file size.
                        Log.d("WebView", "CSS / JS Cached: ".concat(FilesKt.readText(cacheFile, Charsets.UTF_8)));
                    } else {
                        Log.e("WebView", "Error caching CSS / JS  " + httpURLConnection.getResponseCode());
                    }
                } catch (Exception e) {
                    // Every exception, including failed connects and writes, is logged and
                    // swallowed, and the method still returns normally.
                    Log.e("WebView", "Error caching CSS / JS : " + e);
                }
                // This runs on every path. The returned Integer is the int that Log.e gives back,
                // not a status of the download.
                return new Integer(Log.e("CSS/JS", "saveWebViewContent: step 2 / ".concat(fileUrl)));
        }
    }
}
