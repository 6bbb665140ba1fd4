/*
 * Gives subclasses an insertion-ordered, duplicate-free set of listeners.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class CallbackListBase extends BottomSheetState {
    public final LinkedHashSet listeners = new LinkedHashSet<>();
}
