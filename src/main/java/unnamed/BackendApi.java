package unnamed;

/** The Retrofit service ModuleProvider builds on its backend base URL; no call uses it yet. */
public interface BackendApi {
}
