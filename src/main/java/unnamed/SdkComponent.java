/*
 * A Loadable that owns its own registry, in-memory session store and event bus for each instance.
 * getSource returns the registry, getName returns VERSION, and initialize does nothing. VERSION is
 * not final, so reassigning it changes getName for every instance.
 */
package unnamed;

public class SdkComponent implements Loadable {
   public static String VERSION = "2.0.99";
   public final Registry registry = new DefaultRegistry();
   public final SessionStore sessionStore = new InMemorySessionStore();
   public final EventBus eventBus = new DefaultEventBus();

   @Override
   public Registry getSource() {
      return this.registry;
   }

   @Override
   public String getName() {
      return VERSION;
   }

   @Override
   public void initialize() {
   }
}
