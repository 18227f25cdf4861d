/*
 * Declares a byte sink that takes single bytes or array ranges and reports its position and size,
 * with a release step.
 */
package unnamed;

public interface ByteSink2 {
    void write(final byte[] p0, final int p1, final int p2);

    void writeByte(final byte p0);

    int getPosition();

    void release();

    int size();
}
