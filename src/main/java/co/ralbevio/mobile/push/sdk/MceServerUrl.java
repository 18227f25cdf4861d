package co.ralbevio.mobile.push.sdk;

import co.ralbevio.mobile.push.sdk.api.Endpoint;

/**
 * Builds REST URLs of the push backend from the configured base URL (MceSdkConfiguration's
 * baseUrl, kept by Endpoint).
 */
public class MceServerUrl {

    public String getBaseUrl() {
        return Endpoint.getInstance().getBaseUrl();
    }

    public String buildURL(String baseUrl, String... parts) {
        StringBuilder url = new StringBuilder(baseUrl);
        for (String part : parts) {
            if (url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(part);
        }
        return url.toString();
    }
}
