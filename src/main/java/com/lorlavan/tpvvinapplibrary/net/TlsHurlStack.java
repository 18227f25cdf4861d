/*
 * Volley HTTP stack that opens each connection as HTTPS and sets on it the default socket factory
 * and hostname verifier of HttpsURLConnection.
 */
package com.lorlavan.tpvvinapplibrary.net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.android.volley.toolbox.HurlStack;

public final class TlsHurlStack extends HurlStack {

    @Override
    public final HttpURLConnection createConnection(final URL url) throws IOException {
        // The cast needs an https URL; an http one yields a plain connection and the cast throws
        // ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
        try {
            connection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
            connection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection;
    }
}
