/*
 * Interface for a key-to-file cache: writes go through a callback, and getFile may return null.
 */
package unnamed;

import java.io.File;

public interface FileCache {
  interface WriterCallback {
    boolean write(File file);
  }

  interface Factory {
    @Nullable
    FileCache build();
  }

  void write(CacheKey key, WriterCallback callback);

  @Nullable
  File getFile(CacheKey key);
}
