package unnamed;

/** The repository ModuleProvider provides over the main DAO. */
public final class MainRepository {
}
