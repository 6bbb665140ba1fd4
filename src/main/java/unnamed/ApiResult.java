package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A reply already fetched: the raw HTTP response, the parsed body on success and the error body
 * otherwise (Retrofit's Response read as fields).
 */
public final class ApiResult<T> {
    public final okhttp3.Response raw;
    public final T body;
    public final ResponseBody errorBody;

    public ApiResult(Response<T> response) {
        this.raw = response.raw();
        this.body = response.body();
        this.errorBody = response.errorBody();
    }

    /** The raw HTTP response, under the name the coroutines read. */
    public okhttp3.Response getResponse() {
        return this.raw;
    }
}
