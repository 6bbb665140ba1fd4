package unnamed;

/** Sets the flags of content being built. */
public interface FlagsSetter {
    void setFlags(int flags);
}
