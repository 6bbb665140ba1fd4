package unnamed;

/** The application component as the application sees it; ProviderModule implements it. */
public interface ApplicationEntryPoint {
}
