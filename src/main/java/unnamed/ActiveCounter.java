package unnamed;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds its owner for a callback (owner and value name the same object). As a Retrofit callback
 * it hands the response to its owner, a one-argument function.
 */
public final class ActiveCounter implements Callback<Object> {
    public final Object owner;
    public final Object value;

    public ActiveCounter(Object owner) {
        this.owner = owner;
        this.value = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Call<Object> call, Response<Object> response) {
        ((Function1<Object, ?>) this.owner).invoke(response);
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable t) {
    }
}
