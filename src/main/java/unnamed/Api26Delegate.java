package unnamed;

/** DynamicHolder's delegate on API 26 and above. */
public final class Api26Delegate extends DelegateHolder {
    public Api26Delegate(DynamicHolder owner) {
        super(owner);
    }
}
