/*
 * Wraps a factory so that its value is created once and then returned on every get. wrapIfNeeded
 * avoids wrapping twice, and fromLegacy first adapts an older Provider. UNINITIALIZED is a unique
 * sentinel, so a null result from the delegate is cached like any other value.
 */
package unnamed;

public final class SingletonProvider<T> implements Factory<T> {
   public static final Object UNINITIALIZED = new Object();
   /**
    * volatile so that the unsynchronized first read in get sees a fully published value.
    */
   public volatile Object instance = UNINITIALIZED;
   public volatile Factory<T> delegate;

   public SingletonProvider(Factory<T> delegate) {
      this.delegate = delegate;
   }

   @Deprecated
   public static <P extends Provider<T>, T> Provider<T> fromLegacy(P provider) {
      return wrapIfNeeded(ProviderAdapter.asFactory(provider));
   }

   public static <P extends Factory<T>, T> Factory<T> wrapIfNeeded(P factory) {
      Preconditions2.checkNotNull(factory);
      // A factory that is already a SingletonProvider is returned as is, so repeated wrapping adds
      // no layers.
      if (factory instanceof SingletonProvider) {
         return factory;
      }
      return new SingletonProvider<>(factory);
   }

   /**
    * Catches a delegate that re-entered this provider. Example: the outer get calls the delegate,
    * the delegate calls get again, and the reentrant lock lets that inner call store X. When the
    * outer call then gets Y, a Y different from X throws, and the same object is accepted.
    */
   public static Object checkResult(Object current, Object result) {
      if (current != UNINITIALIZED && current != result) {
         throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
      } else {
         return result;
      }
   }

   // Double-checked locking: the delegate is called at most once and then released.
   @Override
   public T get() {
      Object result = this.instance;
      if (result == UNINITIALIZED) {
         synchronized (this) {
            result = this.instance;
            if (result == UNINITIALIZED) {
               result = this.delegate.get();
               this.instance = checkResult(this.instance, result);
               // Dropping the delegate after the first result lets it be garbage collected.
               this.delegate = null;
            }
         }
      }
      return (T) result;
   }
}
