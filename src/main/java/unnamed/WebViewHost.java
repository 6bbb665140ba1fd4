package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The web home page's view model: the app's services, the page's loading state and progress, the
 * cached page HTML and the error to show.
 */
public final class WebViewHost extends ViewModel {
    public final Context context;
    public final ApiHolder api;
    public final MutableStateFlow<Object> pageState = StateFlowKt.MutableStateFlow(null);
    /** The last prefetched asset and its count (an EventWrapper), as the web home keeps it in its cache map. */
    public final MutableStateFlow<Object> progressState = StateFlowKt.MutableStateFlow(null);
    public final LiveEvent<String> htmlLiveData = new LiveEvent<>();
    /** The page HTML as the web home observes it: the same event as htmlLiveData. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final LiveEvent<Object> errorState = (LiveEvent) this.htmlLiveData;
    /** A failure to load the page ({"title", "message"}). */
    public final LiveEvent<Object> error = new LiveEvent<>();
    /** The HTML last shown from the cache. */
    public String content;

    public WebViewHost(Context context, RemoteRepository repository) {
        this.context = context;
        this.api = repository;
    }

    public final void setContent(String html) {
        this.content = html;
    }

    public final void showError(Object error) {
        this.error.postValue(error);
    }

    public final void postError(Object error) {
        showError(error);
    }
}
