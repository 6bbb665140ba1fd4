package unnamed;

import com.google.gson.JsonObject;

/**
 * Catalogue lookups are POST: category calls send no body, operator, product and inquiry calls
 * send a JSON body. Info and referral lists page through the page query value.
 */
public interface ApiService {
    @Post("api/pascabayar/category")
    ApiCall<JsonObject> getPascabayarCategories();

    @Post("api/pascabayar/product")
    ApiCall<JsonObject> getPascabayarProducts(@JsonBody JsonObject jsonObject);

    @Post("api/prabayar/category")
    ApiCall<JsonObject> getPrabayarCategories();

    @Post("api/prabayar/operator")
    ApiCall<JsonObject> getPrabayarOperators(@JsonBody JsonObject jsonObject);

    @Post("api/prabayar/product")
    ApiCall<JsonObject> getPrabayarProducts(@JsonBody JsonObject jsonObject);

    @Post("api/prabayar/inquiry-pln")
    ApiCall<JsonObject> inquiryPln(@JsonBody JsonObject jsonObject);

    /**
     * The only path starting with a slash; the others are relative.
     */
    @Post("/evaluate/v1/boolean")
    ApiCall<JsonObject> evaluateBoolean(@JsonBody JsonObject jsonObject);

    @Post("api/reports")
    ApiCall<JsonObject> fetchReports(@JsonBody JsonObject jsonObject);

    @Get("api/info")
    ApiCall<JsonObject> getInfoPage(@QueryParam("page") int page);

    @Get("api/info/{id}")
    ApiCall<JsonObject> getInfoById(@PathParam("id") Number number);

    @Get("api/care-center")
    ApiCall<JsonObject> getCareCenter();

    @Get("api/v2/asset")
    ApiCall<JsonObject> getAssets();

    @Get("api/setting")
    ApiCall<JsonObject> getSettings();

    @Get("api/referral/{referral}")
    ApiCall<JsonObject> getReferral(@PathParam("referral") String str, @QueryParam("page") int page);

    @Get("api/report-categories")
    ApiCall<JsonObject> getReportCategories();

    @Get("api/banner")
    ApiCall<JsonObject> getBanners();
}
