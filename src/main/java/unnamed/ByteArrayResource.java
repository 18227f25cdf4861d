package unnamed;

/**
 * A byte array wrapping implementation of {@link Resource2}.
 */
public class ByteArrayResource implements Resource2<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions2.checkNotNull(data);
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the same array on every call, so a change made through it is seen by every later
        // caller.
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * The array is left to the garbage collector.
     */
    @Override
    public void recycle() {
        // Nothing to do.
    }
}
