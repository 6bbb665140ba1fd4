/*
 * Builds call adapters for methods declared to return CompletableFuture, choosing by the future's
 * type argument. An ApiResult<T> argument gets an adapter built from T, and any other argument
 * gets one built from the argument itself. Other return types yield null, as do raw futures and
 * raw ApiResult arguments, which also log a warning.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class CompletableFutureCallAdapterFactory extends CallAdapterFactory {
    @Override // unnamed.CallAdapterFactory
    public final CallAdapter createCallAdapter(Type type, Annotation[] annotationArr) {
        Type type2;
        CallAdapter futureCallAdapter;
        if (TypeUtils.rawType(type) != CompletableFuture.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // CompletableFuture<ApiResult<User>> yields an adapter for User through the
            // ItemClickListener path, while CompletableFuture<User> yields one for User through
            // ListAdapterFactory.
            Type type3 = TypeUtils.typeArgument(0, (ParameterizedType) type);
            if (TypeUtils.rawType(type3) != ApiResult.class) {
                futureCallAdapter = new ListAdapterFactory(8, type3);
            } else if (type3 instanceof ParameterizedType) {
                type2 = TypeUtils.typeArgument(0, (ParameterizedType) type3);
                futureCallAdapter = new ItemClickListener(10, type2);
            } else {
                Logger.warn("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
                return null;
            }
            return futureCallAdapter;
        }
        Logger.warn("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        return null;
    }
}
