/*
 * Binder interface that carries the descriptor string for a result receiver.
 */
package unnamed;

import android.os.IInterface;

public interface IResultReceiver extends IInterface {
    /**
     * Built when the class loads, by replacing each '$' with '.'.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
