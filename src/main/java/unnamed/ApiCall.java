/*
 * Adapts Retrofit calls into ApiCall and ApiResult. Factory.get accepts only parameterized ApiCall
 * or ApiResult return types and reads the body type from the first type argument. adapt wraps
 * Retrofit's call in Wrapped, together with Retrofit's callback executor. For ApiResult the
 * wrapped call executes at once inside adapt, so the service method returns a finished reply; for
 * ApiCall the caller decides when to run it. Wrapped forwards every other Call method to the inner
 * call.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The Retrofit call the API interfaces return. The coroutine bodies run it in place with c(),
 * await() or execute(), which throw an I/O failure unchecked; enqueue answers on the main thread,
 * as Retrofit does on Android.
 * Factory lets Retrofit hand out ApiCall, and ApiResult for methods that run at once.
 */
public interface ApiCall<T> extends Call<T> {
    @Override
    Response<T> execute();

    default Response<T> c() {
        return execute();
    }

    default Response<T> await() {
        return execute();
    }

    final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // A bare ApiCall or ApiResult with no type argument is declined too, since there is no
            // body type to read; returning null lets Retrofit try its next adapter factory.
            if ((raw != ApiCall.class && raw != ApiResult.class) || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For ApiCall<? extends Foo> the upper bound Foo is the type the converter parses the
            // body into.
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Wrapped<Object> wrapped = new Wrapped<>(call, retrofit.callbackExecutor());
                    // ApiResult runs the request on the calling thread during adapt, so an I/O
                    // failure surfaces as UncheckedIOException from the service method itself.
                    return raw == ApiCall.class ? wrapped : new ApiResult<>(wrapped.execute());
                }
            };
        }
    }

    final class Wrapped<T> implements ApiCall<T> {
        private final Call<T> call;
        /** Where callbacks run (the main thread, as the factory builds it); null: OkHttp's thread. */
        private final java.util.concurrent.Executor executor;

        Wrapped(Call<T> call, java.util.concurrent.Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        @Override
        public Response<T> execute() {
            try {
                return call.execute();
            } catch (IOException e) {
                // Callers of execute, c() and await() need not handle IOException; the original
                // exception is kept as the cause.
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void enqueue(Callback<T> callback) {
            // With no executor the callback runs on whatever thread OkHttp delivers on.
            if (executor == null) {
                call.enqueue(callback);
                return;
            }
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    // Posting through the executor moves the callback off OkHttp's thread; with
                    // the Handler executor ApiClientFactory sets, it runs later on the main
                    // looper.
                    executor.execute(() -> callback.onResponse(c, response));
                }

                @Override
                public void onFailure(Call<T> c, Throwable t) {
                    executor.execute(() -> callback.onFailure(c, t));
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public ApiCall<T> clone() {
            // The clone keeps the same executor, so a retried call delivers its callbacks on the
            // same thread as the first.
            return new Wrapped<>(call.clone(), executor);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
