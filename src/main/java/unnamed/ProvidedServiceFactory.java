/*
 * Provider whose get creates a new ProvidedService on every call, while the factory itself is
 * shared as a single instance.
 */
package unnamed;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Provider {
    @Override
    public ProvidedService get() {
        return ProvidedServiceFactory.newInstance();
    }

    public static ProvidedService newInstance() {
        return new ProvidedService();
    }

    public static ProvidedServiceFactory getInstance() {
        return ProvidedServiceFactory.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, on first use of the holder class.
         */
        public static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();

        public static ProvidedServiceFactory getInstance() {
            return INSTANCE;
        }
    }
}
