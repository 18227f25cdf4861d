/*
 * A closable response: a success flag, the body as a byte stream, a content type and a message.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends Closeable {


    boolean isSuccessful();


    InputStream byteStream() throws IOException;


    @ri6
    String contentType();

    @ri6
    String message();

}
