package unnamed;

/** A mutable boolean that a lambda captures (as Kotlin's Ref.BooleanRef); H holds the value. */
public final class bg2 {
    public boolean H;
}
