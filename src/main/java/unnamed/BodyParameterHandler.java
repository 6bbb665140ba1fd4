/*
 * Turns a method argument into the request body: the Retrofit converter produces an OkHttp
 * RequestBody, which is stored on the builder. A null argument, or an IOException from the
 * converter, becomes an error naming the method and parameter index.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.RequestBody;
import retrofit2.Converter;

public final class BodyParameterHandler extends ParameterHandler {

    public final Method method;
    public final int index;
    public final Converter converter;

    public BodyParameterHandler(Method method, int index, Converter converter) {
        super();
        this.method = method;
        this.index = index;
        this.converter = converter;
    }

    @Override
    public final void apply(RequestBuilder builder, Object value) {
        if (value == null) {
            throw ErrorUtils.parameterNullError(method, index, "Body parameter value must not be null.");
        }

        RequestBody body;
        try {
            body = (RequestBody) converter.convert(value);
        } catch (IOException e) {
            throw ErrorUtils.conversionError(
                    method, e, index, "Unable to convert " + value + " to RequestBody");
        }

        // Replaces any body set earlier on this builder.
        builder.body = body;
    }
}
