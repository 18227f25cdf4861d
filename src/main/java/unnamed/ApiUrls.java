package unnamed;

/**
 * Base URLs of the customer backend. The app's backend setting "azkarga.backend.url" (a system
 * property, ApiModule.BACKEND_URL_PROPERTY) points both at another host, such as the backend
 * stand-in on 127.0.0.1.
 */
public final class ApiUrls {
    public static final String MAIN_URL = System.getProperty("azkarga.backend.url", "https://clientes.backend.example") + "/";
    public static final String SECONDARY_URL = System.getProperty("azkarga.backend.url", "https://clientes2.backend.example") + "/";
}
