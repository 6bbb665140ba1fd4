package unnamed;

import com.google.gson.JsonObject;

/**
 * Every call returns the response body as a raw JsonObject. All paths are relative, with no
 * leading slash.
 */
public interface TransactionApi {
    @GetRequest("api/print/{product}/{id}")
    ApiCall<JsonObject> getPrintProduct(
            @PathParam("product") String str,
            @PathParam("id") String str2
    );

    @GetRequest("api/transaction/inbox-status/{id}")
    ApiCall<JsonObject> getInboxStatus(
            @PathParam("id") Number number
    );

    @GetRequest("api/v2/payment")
    ApiCall<JsonObject> getPaymentV2();

    /**
     * page is a primitive int here, so it is always sent.
     */
    @GetRequest("api/transaction/transfer")
    ApiCall<JsonObject> getTransfers(
            @QueryParam("page") int i,
            @QueryParam("keywords") String str
    );

    @GetRequest("api/transaction/transfer/{id}")
    ApiCall<JsonObject> getTransferById(
            @PathParam("id") Number number
    );

    @PostRequest("api/transfer")
    ApiCall<JsonObject> postTransfer(
            @BodyParam JsonObject jsonObject
    );

    /**
     * Takes the same JsonObject body type as postTransfer. The body's fields are not checked here.
     */
    @PostRequest("api/transfer/check")
    ApiCall<JsonObject> checkTransfer(
            @BodyParam JsonObject jsonObject
    );

    @GetRequest("api/v2/transaction/deposit")
    ApiCall<JsonObject> getDepositHistory(
            @QueryParam("page") int i,
            @QueryParam("keywords") String str
    );

    /**
     * Deposit detail takes a type query parameter in addition to the id.
     */
    @GetRequest("api/v2/transaction/deposit/{id}")
    ApiCall<JsonObject> getDepositById(
            @PathParam("id") Number number,
            @QueryParam("type") String str
    );

    @PostRequest("api/v2/deposit")
    ApiCall<JsonObject> postDeposit(
            @BodyParam JsonObject jsonObject
    );
    /**
     * With transaction set to "transfer", this builds the same path as getTransfers. Here page is
     * an Integer rather than int, unlike the other list calls.
     */
    @GetRequest("api/transaction/{transaction}")
    ApiCall<JsonObject> getTransactionDetail(
            @PathParam("transaction") String str,
            @QueryParam("page") Integer num,
            @QueryParam("keywords") String str2
    );

    @PostRequest("api/prabayar-postpaid/order")
    ApiCall<JsonObject> createPrabayarPostpaidOrder(
            @BodyParam JsonObject jsonObject
    );

    @GetRequest("api/transaction/summary")
    ApiCall<JsonObject> getTransactionSummary(
            @QueryParam("type") String str
    );

    /**
     * With transaction set to "transfer", this builds the same path as getTransferById.
     */
    @GetRequest("api/transaction/{transaction}/{id}")
    ApiCall<JsonObject> getTransactionById(
            @PathParam("transaction") String str,
            @PathParam("id") Number number
    );

    @PostRequest("api/pascabayar/checkbill")
    ApiCall<JsonObject> checkPascabayarBill(
            @BodyParam JsonObject jsonObject
    );

    @PostRequest("api/pascabayar/paybill")
    ApiCall<JsonObject> payPascabayarBill(
            @BodyParam JsonObject jsonObject
    );

    @PostRequest("api/prabayar/order")
    ApiCall<JsonObject> createPrabayarOrder(
            @BodyParam JsonObject jsonObject
    );

    @GetRequest("api/sendmoney/product")
    ApiCall<JsonObject> getSendMoneyProducts();

    @GetRequest("api/sendmoney/history")
    ApiCall<JsonObject> getSendMoneyHistory(
            @QueryParam("page") int page,
            @QueryParam("keywords") String str
    );

    @GetRequest("api/sendmoney/history/{id}")
    ApiCall<JsonObject> getSendMoneyHistoryById(
            @PathParam("id") Number number
    );

    /**
     * validateSendMoney and sendMoney are separate endpoints. The order of calls is left to
     * callers.
     */
    @PostRequest("api/sendmoney/validate")
    ApiCall<JsonObject> validateSendMoney(
            @BodyParam JsonObject jsonObject
    );
    @PostRequest("api/omni/checkbill")
    ApiCall<JsonObject> checkOmniBill(
            @BodyParam JsonObject jsonObject
    );
    @PostRequest("api/prabayar-postpaid/check")
    ApiCall<JsonObject> checkPrabayarPostpaid(
            @BodyParam JsonObject jsonObject
    );
    @PostRequest("api/omni/order")
    ApiCall<JsonObject> createOmniOrder(
            @BodyParam JsonObject jsonObject
    );
    @PostRequest("api/sendmoney/send")
    ApiCall<JsonObject> sendMoney(
            @BodyParam JsonObject jsonObject
    );
}
