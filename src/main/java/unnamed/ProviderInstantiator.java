/*
 * Creates a provider through its public no-arg constructor; a wrong type, a missing constructor or
 * a failing constructor becomes a ServiceConfigurationError carrying the cause.
 */
package unnamed;

import java.util.ServiceConfigurationError;

/** Utility for creating an instance of a Provider class. */
public final class ProviderInstantiator {

  public static <T> T instantiateProvider(Class<?> theClass, Class<T> providerClass) {
    try {
      return theClass.asSubclass(providerClass).getConstructor().newInstance();
    } catch (Exception e) {
      throw new ServiceConfigurationError(
          "Provider " + theClass.getName() + " could not be instantiated.", e);
    }
  }
}
