package unnamed;

/** DynamicHolder's delegate below API 26. */
public final class LegacyDelegate extends DelegateHolder {
    public LegacyDelegate(DynamicHolder owner) {
        super(owner);
    }
}
