package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A channel representing the contents of a stream.
 */
public final class InputStreamChannel implements ReadableByteChannel {

    /**
     * A FileInputStream already offers a channel, so no wrapper is built for it.
     */
    public static ReadableByteChannel wrap(InputStream inputStream) {
        if (inputStream instanceof FileInputStream) {
            return ((FileInputStream) inputStream).getChannel();
        }
        return new InputStreamChannel(inputStream);
    }

    public final InputStream stream;
    public final AtomicBoolean open = new AtomicBoolean(true);

    public InputStreamChannel(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        // compareAndSet makes close idempotent: the stream is closed at most once, even with
        // concurrent callers.
        if (open.compareAndSet(true, false)) {
            stream.close();
        }
    }

    @Override
    public boolean isOpen() {
        return open.get();
    }

    @Override
    public int read(ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasArray()) {
            // The read method directly writes to the underlying array of the
            // heap buffer to prevent extraneous buffering.
            int bytesRead = stream.read(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset() + byteBuffer.position(),
                    byteBuffer.remaining());
            // Only a positive count moves the position; -1 at end of stream passes through.
            if (bytesRead > 0) {
                byteBuffer.position(byteBuffer.position() + bytesRead);
            }
            return bytesRead;
        }

        // The buffer does not have an array, so an intermediary array buffer
        // must be used.
        byte[] array = new byte[Math.min(16384,
                Math.min(Math.max(stream.available(), 4096), byteBuffer.remaining()))];

        int bytesRead = stream.read(array);

        if (bytesRead > 0) {
            byteBuffer.put(array, 0, bytesRead);
        }

        return bytesRead;
    }
}
