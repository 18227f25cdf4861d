package co.ralbevio.mobile.push.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON requests to the push backend.
 */
public class HttpHelper {

    private static final String TAG = "HttpHelper";
    private static final int TIMEOUT_MS = 30000;

    /** A backend reply: the status code and line, and the body. */
    public static class Response {
        private final int httpResponseCode;
        private final String httpResponseMessage;
        private final String responseMessage;
        private final HttpURLConnection connection;

        public Response(int httpResponseCode, String httpResponseMessage, String responseMessage, HttpURLConnection connection) {
            this.httpResponseCode = httpResponseCode;
            this.httpResponseMessage = httpResponseMessage;
            this.responseMessage = responseMessage;
            this.connection = connection;
        }

        public int getHttpResponseCode() {
            return httpResponseCode;
        }

        public String getHttpResponseMessage() {
            return httpResponseMessage;
        }

        /** The body, or "" when there is none. */
        public String getResponseMessage() {
            return responseMessage;
        }

        public String getHeader(String name) {
            return connection != null ? connection.getHeaderField(name) : null;
        }
    }

    public static Response postJson(String url, String json) throws IOException {
        return sendJson(url, "POST", json);
    }

    public static Response deleteJson(String url, String json) throws IOException {
        return sendJson(url, "DELETE", json);
    }

    public static Response getJson(String url) throws IOException {
        return sendJson(url, "GET", null);
    }

    public static Response sendJson(String url, String method, String json) throws IOException {
        Logger.d(TAG, method + " " + url + " " + json, "Http");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestMethod(method);
        connection.setRequestProperty("Accept", "application/json");
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            } finally {
                out.close();
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String body = "";
        if (in != null) {
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buffer.write(chunk, 0, n);
                }
                body = buffer.toString("UTF-8");
            } finally {
                in.close();
            }
        }
        Logger.d(TAG, "Response " + code + " " + body, "Http");
        return new Response(code, connection.getResponseMessage(), body, connection);
    }
}
