package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers: the last element of an array (kotlin last(), NoSuchElementException when
 * empty), null-safe equality, and a view model's coroutine scope (androidx.lifecycle
 * viewModelScope).
 */
public final class ld {

    public static Object t(Object[] array) {
        return ArraysKt.last(array);
    }

    public static boolean j(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static CoroutineScope o(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
