/*
 * Wraps a stream and counts the bytes read through it, so that reaching end of stream before the
 * expected length raises an IOException. Every read path passes its result through onBytesRead,
 * which either adds to the count or checks for a shortfall.
 */
package unnamed;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExactLengthInputStream extends FilterInputStream implements InputStreamRetargetInterface {
    public final long expectedLength;
    public int bytesRead;

    public static InputStream wrap(InputStream in, long expectedLength) {
        return new ExactLengthInputStream(in, expectedLength);
    }

    public ExactLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream offers. For
        // example, expecting 100 after reading 40, with 10 buffered, gives 60.
        return (int)Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int n, int l) throws IOException {
        return onBytesRead(super.read(b, n, l));
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // Turns the single byte or the end marker into a count of 1 or -1, so the shared check
        // applies to it.
        onBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public long transferTo(OutputStream out) {
        return DesugarInputStream.transferTo(this, out);
    }

    public final int onBytesRead(int bytes) throws IOException {
        if (bytes >= 0) {
            bytesRead += bytes;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        // 0 bytes read is considered a success.
        return bytes;
    }
}
