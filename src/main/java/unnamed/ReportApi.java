package unnamed;

import com.google.gson.JsonObject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** One report sent earlier, by id and category. */
public interface ReportApi {
    @GET("api/reports/{id}")
    ApiCall<JsonObject> getReport(@Path("id") Integer id, @Query("category") String category);
}
