package unnamed;

import androidx.datastore.preferences.core.PreferencesFactory;

import java.util.Collections;

/**
 * The preferences store's two producers, picked by kind: 0 gives the empty preferences that
 * replace a corrupt file, 1 gives the migrations for a context (none).
 */
public final class PathSupplier implements Binder2 {
    public final DataStoreHolder owner;
    public final int kind;

    public PathSupplier(DataStoreHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            return PreferencesFactory.createEmpty();
        }
        return Collections.emptyList();
    }
}
