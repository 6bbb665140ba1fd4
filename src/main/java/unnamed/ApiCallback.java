package unnamed;

/** Retrofit's callback for a call run asynchronously, with the response as an ApiResult. */
public interface ApiCallback {
    void onResponse(retrofit2.Call call, ApiResult result);

    void onFailure(retrofit2.Call call, Throwable throwable);
}
