/*
 * Exposes a view model's lifecycle-bound coroutine scope under three names, each returning
 * ViewModelKt.getViewModelScope. It also sends a fragment result through
 * FragmentKt.setFragmentResult.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Another name for the kotlin.collections helpers in CollectionUtils, with a view model's scope
 * and a fragment result.
 */
public final class ArrayUtils extends CollectionUtils {
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void sendResult(Fragment fragment, String requestKey, Bundle result) {
        // The result goes to the fragment's parent fragment manager, where a listener registered
        // under the same requestKey receives it.
        FragmentKt.setFragmentResult(fragment, requestKey, result);
    }
}
