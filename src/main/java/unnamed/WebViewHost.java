package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The web home page's view model: the app's services, the page's loading state and progress, the
 * error to show and the cached page HTML.
 */
public final class WebViewHost extends ViewModel {
    public final Context context;
    public final ApiHolder api;
    public final MutableStateFlow<Object> pageState = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<Integer> progressState = StateFlowKt.MutableStateFlow(0);
    public final LiveEvent<Object> errorState = new LiveEvent<>();
    public final LiveEvent<String> htmlLiveData = new LiveEvent<>();

    public WebViewHost(Context context, RemoteRepository repository) {
        this.context = context;
        this.api = repository;
    }
}
