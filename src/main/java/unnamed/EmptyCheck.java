package unnamed;

import java.util.NoSuchElementException;

/**
 * Thrown where Kotlin's first()/maxOf() meets an empty collection.
 */
public final class EmptyCheck {
    private EmptyCheck() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
