package unnamed;

import java.util.HashMap;

/** Keeps the values a DynamicHolder of the default kind resolves by key; its delegate is itself. */
public abstract class DelegateHolder {
    public final DynamicHolder owner;
    public final DelegateHolder delegate = this;
    public final HashMap<LookupKey, Object> values = new HashMap<>();

    protected DelegateHolder(DynamicHolder owner) {
        this.owner = owner;
    }

    public Object lookup(LookupKey key) {
        return this.values.get(key);
    }
}
