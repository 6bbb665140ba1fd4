package unnamed;

/** Another name for the view model scope lookups in ViewModelScopes. */
public final class ScopeHelpers extends ViewModelScopes {
}
