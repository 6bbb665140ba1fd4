package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The view models the application component builds (Hilt's view-model keys): class name to the
 * index of its entry in ModuleProvider's second table.
 */
public final class AppDependency {
    public final Map<String, Integer> indices = new HashMap<>();

    public AppDependency() {
        this.indices.put("unnamed.ChallengeViewModel", 2);
        this.indices.put("unnamed.GoogleSignInViewModel", 3);
        this.indices.put("unnamed.ChallengeViewModel2", 4);
        this.indices.put("unnamed.RegistrationViewModel", 5);
        this.indices.put("unnamed.WebViewHost", 6);
    }
}
