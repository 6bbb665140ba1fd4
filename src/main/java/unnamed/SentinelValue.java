package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the outcome of an HTTP call to a two-argument callback: the response body and null when a
 * response came, null and the error when the call failed.
 */
public final class SentinelValue implements Callback {
    public final int caseIndex;
    public final Function2 callback;

    public SentinelValue(int caseIndex, Function2 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.callback.invoke(response.body(), null);
    }

    @Override
    public final void onFailure(Call call, IOException error) {
        this.callback.invoke(null, error);
    }
}
