/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and each one returns an ApiCall of a
 * raw Gson JsonObject that callers read fields from themselves. Lookups that take criteria, such
 * as products, operators, PLN inquiry, reports and boolean evaluation, send a JsonObject body by
 * POST. Reference data such as info pages, settings, assets and banners comes by GET with path or
 * query parameters.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @POST("api/pascabayar/category")
    ApiCall<JsonObject> getPascabayarCategories();

    @POST("api/pascabayar/product")
    ApiCall<JsonObject> getPascabayarProducts(@Body JsonObject jsonObject);

    @POST("api/prabayar/category")
    ApiCall<JsonObject> getPrabayarCategories();

    @POST("api/prabayar/operator")
    ApiCall<JsonObject> getPrabayarOperators(@Body JsonObject jsonObject);

    @POST("api/prabayar/product")
    ApiCall<JsonObject> getPrabayarProducts(@Body JsonObject jsonObject);

    @POST("api/prabayar/inquiry-pln")
    ApiCall<JsonObject> inquiryPln(@Body JsonObject jsonObject);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so it drops any path
     * part of the base URL that the other, relative endpoints keep.
     */
    @POST("/evaluate/v1/boolean")
    ApiCall<JsonObject> evaluateBoolean(@Body JsonObject jsonObject);

    @POST("api/reports")
    ApiCall<JsonObject> fetchReports(@Body JsonObject jsonObject);

    @GET("api/info")
    ApiCall<JsonObject> getInfoPage(@Query("page") int page);

    @GET("api/info/{id}")
    ApiCall<JsonObject> getInfoById(@Path("id") Number number);

    @GET("api/care-center")
    ApiCall<JsonObject> getCareCenter();

    @GET("api/v2/asset")
    ApiCall<JsonObject> getAssets();

    @GET("api/setting")
    ApiCall<JsonObject> getSettings();

    @GET("api/referral/{referral}")
    ApiCall<JsonObject> getReferral(@Path("referral") String str, @Query("page") int page);

    @GET("api/report-categories")
    ApiCall<JsonObject> getReportCategories();

    @GET("api/banner")
    ApiCall<JsonObject> getBanners();

    @GET("api/cf/contacts")
    ApiCall<JsonObject> getContacts(@Query("keywords") String keywords);

    @POST("api/cf/contacts")
    ApiCall<JsonObject> postContact(@Body JsonObject jsonObject);
}
