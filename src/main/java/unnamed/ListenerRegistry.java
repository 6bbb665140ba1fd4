package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {
    /**
     * Two separate sets are held for the owner given at construction.
     */
    public final HashSet listeners = new HashSet<>();
    public final HashSet pending = new HashSet<>();
    public final RegistryOwner owner;

    public ListenerRegistry(RegistryOwner registryOwner) {
        this.owner = registryOwner;
    }
}
