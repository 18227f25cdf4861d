package unnamed;

public abstract class ServiceFactory {
    public static ServiceFactory instance = null;

    /**
     * Returns the shared factory, creating it on first use.
     *
     * @return the factory to use
     */
    public static ServiceFactory getInstance() {
        // An instance assigned before the first call is kept instead.
        if (instance == null) {
            instance = new DefaultServiceFactory();
        }
        return instance;
    }
}
