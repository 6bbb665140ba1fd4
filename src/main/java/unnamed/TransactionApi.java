/*
 * Retrofit interface declaring the HTTP endpoints for payments, transfers, deposits, prepaid and
 * postpaid orders, bill checks and money sending. Every method returns an ApiCall of a Gson
 * JsonObject, so callers parse the response tree themselves. Path parameters are substituted into
 * the URL template, query parameters are appended, and body objects are serialized as the request
 * body.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TransactionApi {
    @GET("api/print/{product}/{id}")
    ApiCall<JsonObject> getPrintProduct(
            @Path("product") String str,
            @Path("id") String str2
    );

    @GET("api/transaction/inbox-status/{id}")
    ApiCall<JsonObject> getInboxStatus(
            @Path("id") Number number
    );

    @GET("api/v2/payment")
    ApiCall<JsonObject> getPaymentV2();

    /**
     * Page and keywords are sent as query parameters; Retrofit omits a query parameter whose value
     * is null, so a null keywords string sends only the page.
     */
    @GET("api/transaction/transfer")
    ApiCall<JsonObject> getTransfers(
            @Query("page") int i,
            @Query("keywords") String str
    );

    @GET("api/transaction/transfer/{id}")
    ApiCall<JsonObject> getTransferById(
            @Path("id") Number number
    );

    /**
     * The body JsonObject is serialized by Retrofit's converter as the request body.
     */
    @POST("api/transfer")
    ApiCall<JsonObject> postTransfer(
            @Body JsonObject jsonObject
    );

    @POST("api/transfer/check")
    ApiCall<JsonObject> checkTransfer(
            @Body JsonObject jsonObject
    );

    @GET("api/v2/transaction/deposit")
    ApiCall<JsonObject> getDepositHistory(
            @Query("page") int i,
            @Query("keywords") String str
    );

    /**
     * Type is a query parameter next to the id in the path: id 12 with type x gives
     * api/v2/transaction/deposit/12?type=x.
     */
    @GET("api/v2/transaction/deposit/{id}")
    ApiCall<JsonObject> getDepositById(
            @Path("id") Number number,
            @Query("type") String str
    );

    @POST("api/v2/deposit")
    ApiCall<JsonObject> postDeposit(
            @Body JsonObject jsonObject
    );
    /**
     * The transaction path segment is chosen by the caller. Page is an Integer here, so passing
     * null leaves it out of the query, unlike the int page of the list endpoints.
     */
    @GET("api/transaction/{transaction}")
    ApiCall<JsonObject> getTransactionDetail(
            @Path("transaction") String str,
            @Query("page") Integer num,
            @Query("keywords") String str2
    );

    @POST("api/prabayar-postpaid/order")
    ApiCall<JsonObject> createPrabayarPostpaidOrder(
            @Body JsonObject jsonObject
    );

    @GET("api/transaction/summary")
    ApiCall<JsonObject> getTransactionSummary(
            @Query("type") String str
    );

    /**
     * Same path shape as submitTransaction, but read with GET and a numeric id.
     */
    @GET("api/transaction/{transaction}/{id}")
    ApiCall<JsonObject> getTransactionById(
            @Path("transaction") String str,
            @Path("id") Number number
    );

    @POST("api/pascabayar/checkbill")
    ApiCall<JsonObject> checkPascabayarBill(
            @Body JsonObject jsonObject
    );

    @POST("api/pascabayar/paybill")
    ApiCall<JsonObject> payPascabayarBill(
            @Body JsonObject jsonObject
    );

    @POST("api/prabayar/order")
    ApiCall<JsonObject> createPrabayarOrder(
            @Body JsonObject jsonObject
    );

    @GET("api/sendmoney/product")
    ApiCall<JsonObject> getSendMoneyProducts();

    /**
     * Uses the same page and keywords query as the other history lists.
     */
    @GET("api/sendmoney/history")
    ApiCall<JsonObject> getSendMoneyHistory(
            @Query("page") int page,
            @Query("keywords") String str
    );

    @GET("api/sendmoney/history/{id}")
    ApiCall<JsonObject> getSendMoneyHistoryById(
            @Path("id") Number number
    );

    @POST("api/sendmoney/validate")
    ApiCall<JsonObject> validateSendMoney(
            @Body JsonObject jsonObject
    );
    @POST("api/omni/checkbill")
    ApiCall<JsonObject> checkOmniBill(
            @Body JsonObject jsonObject
    );
    @POST("api/prabayar-postpaid/check")
    ApiCall<JsonObject> checkPrabayarPostpaid(
            @Body JsonObject jsonObject
    );
    @POST("api/omni/order")
    ApiCall<JsonObject> createOmniOrder(
            @Body JsonObject jsonObject
    );
    @POST("api/sendmoney/send")
    ApiCall<JsonObject> sendMoney(
            @Body JsonObject jsonObject
    );

    /** Submits a transaction's payment; the reply's "data" is the transaction as the GET returns it. */
    @POST("api/transaction/{transaction}/{id}")
    ApiCall<JsonObject> submitTransaction(
            @Path("transaction") String str,
            @Path("id") String id,
            @Body JsonObject jsonObject
    );
}
