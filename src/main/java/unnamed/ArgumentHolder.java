package unnamed;

import android.os.Bundle;

/**
 * Something that carries the arguments of a navigation destination.
 */
public interface ArgumentHolder {
    Bundle getArguments();
}
