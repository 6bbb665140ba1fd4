package unnamed;

/** Gives the device quirk of a class, or null where the device has none. */
public interface QuirkProvider {
    <T> T getQuirk(Class<T> quirkClass);
}
