package unnamed;

/** Another name for the Kotlin runtime helpers in Intrinsics. */
public final class Checks extends Intrinsics {
}
