package unnamed;

/** The key a DelegateHolder's delegate looks its value up by. */
public interface LookupKey {
}
