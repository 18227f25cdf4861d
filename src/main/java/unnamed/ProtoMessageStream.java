/*
 * Presents a protobuf message as an InputStream that serializes the message lazily. It is always
 * in one of three states: message set and not yet serialized, byteStream holding the serialized
 * bytes while they are partly read, or both null once drained. The first read or writeTo leaves
 * the first state, so getMessage succeeds only before any data has been taken.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ProtoMessageStream extends InputStream implements StreamWriter, Parcelable2, InputStreamRetargetInterface {

    public final Parser<?> parser;
    /**
     * Cleared as soon as a read or writeTo consumes it.
     */
    public MessageLite message;
    public ByteArrayInputStream byteStream;

    public ProtoMessageStream(MessageLite message, Parser<?> parser) {
        this.message = message;
        this.parser = parser;
    }

    /**
     * Writes the message directly, or copies whatever bytes remain after earlier reads, and
     * returns that count. Either way the stream is drained afterwards, so a second call returns 0.
     */
    @Override
    public int writeTo(OutputStream output) throws IOException {
        int written = 0;
        if (this.message != null) {
            written = this.message.getSerializedSize();
            this.message.writeTo(output);
            this.message = null;
        } else if (this.byteStream != null) {
            written = (int) StreamTransfer.copy(this.byteStream, output);
            this.byteStream = null;
        }
        return written;
    }

    /**
     * Reports the full serialized size before any read, the unread byte count after one, and 0
     * once drained.
     */
    @Override
    public int available() {
        if (this.message != null) {
            return this.message.getSerializedSize();
        } else if (this.byteStream != null) {
            return this.byteStream.available();
        } else {
            return 0;
        }
    }

    public MessageLite getMessage() {
        if (this.message == null) {
            throw new IllegalStateException("message not available");
        }
        return message;
    }

    public Parser<?> getParser() {
        return parser;
    }

    /**
     * A single-byte read serializes the whole message into memory first.
     */
    @Override
    public int read() {
        if (this.message != null) {
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        if (this.byteStream != null) {
            return this.byteStream.read();
        }
        return -1;
    }

    @Override
    public long transferTo(OutputStream out) {
        return DesugarInputStream.transferTo(this, out);
    }

    /**
     * Example: with a 10-byte message, len 16 writes all 10 bytes into dest at off and returns 10,
     * and the next call returns -1. With len 4 the bytes are buffered and up to 4 are returned. A
     * message of size 0 returns -1 at once.
     */
    @Override
    public int read(byte[] dest, int off, int len) throws IOException {
        if (this.message != null) {
            int serializedSize = this.message.getSerializedSize();
            if (serializedSize == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            } else if (len >= serializedSize) {
                // The whole message fits: serialize it straight into the caller's buffer
                CodedOutputStream out = CodedOutputStream.newInstance(dest, off, serializedSize);
                this.message.writeTo(out);
                out.flush();
                // Confirms that the message filled exactly serializedSize bytes.
                out.checkNoSpaceLeft();
                this.message = null;
                this.byteStream = null;
                return serializedSize;
            }
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        if (this.byteStream != null) {
            return this.byteStream.read(dest, off, len);
        }
        return -1;
    }
}
