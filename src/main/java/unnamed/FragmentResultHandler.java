package unnamed;

import androidx.fragment.app.FragmentResultListener;

/**
 * A receiver of fragment results (AndroidX's FragmentResultListener).
 */
public interface FragmentResultHandler extends FragmentResultListener {
}
