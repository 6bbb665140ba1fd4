package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Puts a list that arrives (the verification methods offered to the user) into a list adapter,
 * replacing what it showed.
 */
public final class AdapterBinder implements Binder2 {
    public final int caseIndex;
    public final MultiTypeAdapter adapter;

    public AdapterBinder(int caseIndex, MultiTypeAdapter adapter) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object value) {
        if (value != null) {
            this.adapter.replaceItems((List) value);
        }
        return Unit.INSTANCE;
    }
}
