/*
 * Loading the class registers a ListenerTask wrapping a new Initializer with the registry
 * dispatcher, for the app context holder.
 */
package unnamed;

public abstract class TrackerBootstrap {
   public static volatile TrackerClient sharedInstance;

   static {
      ModuleRegistry registry = ModuleRegistry.instance;
      AppContextHolder holder = AppContextHolder.get();
      Initializer initializer = new Initializer(1);
      registry.dispatcher.register(holder, new ListenerTask(1, initializer));
   }
}
