package unnamed;

/** The activity component as an entry point: what getDefaultViewModelProviderFactory reads. */
public interface ComponentEntryPoint {
}
