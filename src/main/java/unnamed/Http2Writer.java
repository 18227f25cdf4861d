/*
 * Declares the calls that write HTTP/2 frames, named after that protocol's frame types: connection
 * preface, SETTINGS, PING, RST_STREAM, HEADERS, DATA, WINDOW_UPDATE and GOAWAY, plus flush and the
 * close inherited from Closeable.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2Writer extends Closeable {
    void connectionPreface() throws IOException;

    void applySettings(Settings2 settings) throws IOException;

    /**
     * The two ints together form the eight-byte PING payload, and ack marks a reply.
     */
    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header2> headerBlock)
            throws IOException;

    int maxDataLength();

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush() throws IOException;

    void settings(Settings2 settings) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void  goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;
}
