/*
 * Dagger factory with no dependencies that returns a new ChargingFactory on each get, while one
 * shared factory instance is kept in the InstanceHolder nested class.
 */
package unnamed;

import dagger.internal.Factory;
public final class NewInstanceFactory implements Factory {
  @Override
  public ChargingFactory get() {
    return newInstance();
  }

  public static NewInstanceFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static ChargingFactory newInstance() {
    return new ChargingFactory();
  }

  public static final class InstanceHolder {
    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public static NewInstanceFactory instance() {
      return INSTANCE;
    }
  }
}
