/*
 * Three static methods, each returning androidx.lifecycle's viewModelScope for the given view
 * model, so callers using any of the names get that model's one scope.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/** A view model's coroutine scope, handed on to androidx.lifecycle ViewModelKt. */
public class ViewModelScopes {
    /**
     * Work launched here is cancelled when the view model is cleared.
     */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
