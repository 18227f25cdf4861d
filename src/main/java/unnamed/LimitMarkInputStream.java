/*
 * After mark, caps reads and skips to the read limit given to mark, so the bytes consumed stay
 * within that limit. remainingLimit counts down as bytes are consumed. Once it reaches 0, reads
 * return end of stream and skips return 0, and reset lifts the cap again.
 */
package unnamed;

import j$.io.DesugarInputStream;
import j$.io.InputStreamRetargetInterface;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A class that limits the amount of read data from the input stream
 * to the value set by <code>mark</code> method.
 */
public class LimitMarkInputStream extends FilterInputStream implements InputStreamRetargetInterface {

    // Number of bytes allowed to be read; MIN_VALUE means no limit is set.
    public int remainingLimit = Integer.MIN_VALUE;

    public LimitMarkInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 once the limit is used up, or otherwise n cut down to the remaining limit. For
     * example, with 5 left, a request for 8 becomes 5.
     */
    public final long clampToLimit(long n) {
        if (remainingLimit == 0) {
            n = -1;
        } else if (remainingLimit != Integer.MIN_VALUE && n > remainingLimit) {
            n = remainingLimit;
        }
        return n;
    }

    /**
     * Updates limit.
     *
     * @param i update value
     */
    public final void consumeLimit(long i) {
        // Skipping -1 keeps an end-of-stream result from changing the count.
        if (remainingLimit != Integer.MIN_VALUE && i != -1) {
            remainingLimit -= i;
        }
    }

    @Override
    public int available() throws IOException {
        if (remainingLimit == Integer.MIN_VALUE) {
            return super.available();
        } else {
            return Math.min(remainingLimit, super.available());
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        remainingLimit = readLimit;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // The cast cannot lose digits, because the result is the original int len, the int limit
        // or -1. A len of 0 passes through unchanged.
        len = (int) clampToLimit(len);
        if (len == -1) {
            return -1;
        }
        int readCount = super.read(b, off, len);
        consumeLimit(readCount);
        return readCount;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int readResult = super.read();
        consumeLimit(1);
        return readResult;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Clearing the cap leaves reads unlimited until the next mark.
        remainingLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        n = clampToLimit(n);
        if (n == -1) {
            return 0;
        }
        long skippedCount = super.skip(n);
        consumeLimit(skippedCount);
        return skippedCount;
    }

    @Override
    public long transferTo(OutputStream out) {
        return DesugarInputStream.transferTo(this, out);
    }
}
