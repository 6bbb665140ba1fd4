package unnamed;

/** Supplies one binding of the dependency component (javax.inject.Provider). */
public interface ib2 {
    Object get();
}
