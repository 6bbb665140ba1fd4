package unnamed;

/** Another name for the Kotlin runtime helpers in Intrinsics. */
public final class RuntimeChecks extends Intrinsics {
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitialized(propertyName);
    }
}
