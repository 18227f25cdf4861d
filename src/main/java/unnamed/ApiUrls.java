package unnamed;

/**
 * Base URLs of the customer backend. The setting "backend.url" (a system property) points both at
 * another host, such as the backend stand-in on 127.0.0.1.
 */
public final class ApiUrls {
    public static final String MAIN_URL = System.getProperty("backend.url", "https://clientes.backend.example/");
    public static final String SECONDARY_URL = System.getProperty("backend.url", "https://clientes2.backend.example/");
}
