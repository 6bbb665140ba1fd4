package unnamed;

/** The Retrofit service ModuleProvider builds on the prayer-times base URL; no call uses it yet. */
public interface SholatApi {
}
