package unnamed;

/** One entry of a feature-flag configuration: whether it is enabled and whether it is hidden. */
public final class FlagValue {
    public Boolean enabled;
    public boolean hidden;
}
