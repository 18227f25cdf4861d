/*
 * Abstract target that accepts bytes given as an array, an offset and a length.
 */
package unnamed;

import java.io.IOException;

public abstract class ByteSink {
  public abstract void write(byte[] data, int offset, int length) throws IOException;
}
