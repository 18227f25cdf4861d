package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * {@link ResourceLoader} that opens a GET connection to the given URL.
 */
public class HttpFetcher implements ResourceLoader {

    @Override
    public HttpResponse loadResource(String url) throws IOException {
        // A URL whose connection is not an HttpURLConnection makes this cast throw
        // ClassCastException.
        HttpURLConnection connection = (HttpURLConnection) new URL(url)
                .openConnection();
        connection.setRequestMethod("GET");
        // Connecting before wrapping makes a failure to reach the host throw IOException from this
        // method.
        connection.connect();
        return new UrlConnectionResponse(connection);
    }
}
