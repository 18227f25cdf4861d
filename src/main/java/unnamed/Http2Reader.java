/*
 * Declares a closeable reader that takes frames one at a time and reports each to a FrameHandler.
 * The handler has one callback per frame kind: data, headers, stream reset, settings and their
 * ack, ping, go-away, window update, priority and push promise.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface Http2Reader extends Closeable {
    boolean nextFrame(Http2Reader.FrameHandler handler) throws IOException;

    /**
     * Only data and pushPromise may throw IOException. data passes the BufferedSource and a
     * payload length, not a byte array.
     */
    public interface FrameHandler {
        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header2> headerBlock, HeadersMode headersMode);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings2 settings);

        void ackSettings();

        void ping(boolean ack, int payload1, int payload2);

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void windowUpdate(int streamId, long windowSizeIncrement);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List<Header2> requestHeaders) throws IOException;
    }
}
