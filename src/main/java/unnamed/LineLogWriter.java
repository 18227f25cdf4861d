/*
 * Writer that gathers characters into a buffer and empties it at each newline and on flush or
 * close; the newline itself is never stored.
 */
package unnamed;

import java.io.Writer;

public final class LineLogWriter extends Writer {
    /**
     * Starts with room for 128 characters and grows as a line gets longer.
     */
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LineLogWriter(String tagPrefix) {
        this.tag = tagPrefix;
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    public final void flushBuffer() {
        // An empty buffer is left alone, so repeated flushes do nothing.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override
    public void write(char[] text, int start, int count) {
        for (int i = 0; i < count; i++) {
            // Reads text from start through start+count-1; a range past the array end throws
            // ArrayIndexOutOfBoundsException.
            char c = text[start + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
