package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.URL;

/**
 * Mobile engage endpoint configuration class
 */
public class Endpoint implements SdkTags {

    /* SDK logging tag name */
    private static final String TAG = "Endpoint";

    // Singleton object
    private static Endpoint instance;

    // SDK base url
    private String baseURL;

    /**
     * Private; the only instance comes from getInstance().
     */
    private Endpoint() {
    }

    /**
     * Gets the MCE endpoint class singleton
     * @return MCE endpoint object
     */
    public static synchronized Endpoint getInstance() {

        // Created lazily. The method is synchronized so that concurrent first calls still share
        // one instance.
        if (instance == null) {
            instance = new Endpoint();
        }

        return instance;
    }

    /**
     * Gets the base SDK url
     * @return The base url, or null if none was set
     */
    public String getBaseUrl() {

        // Null until a valid custom endpoint is set, or after it is cleared with null.
        return baseURL;
    }

    /**
     * Sets the custom SDK url
     * @param url A valid MCE SDK url, or null to clear the custom url
     */
    public void setCustomEndpoint(String url) {

        try {
            if (url != null) {
                // Validate that the url have a valid format
                URL urlObj = new URL(url);
                String protocol = urlObj.getProtocol();
                String host = urlObj.getHost();

                baseURL = protocol + "://" + host + (urlObj.getPort() != -1 ? ":" + urlObj.getPort() : ""); // Only the protocol, host and port are kept
            } else {
                baseURL = null;
            }
        } catch (Exception e) {
            // On a malformed url, baseURL keeps its previous value.
            Logger.e(TAG, "Bad base url " + url, e, "SdLfck", "SdInit");
        }
    }
}
