package unnamed;

/** Another name for the Kotlin runtime helpers in Intrinsics. */
public final class RuntimeUtils extends Intrinsics {
}
