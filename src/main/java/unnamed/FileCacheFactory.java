/*
 * Builds a FileCache capped at maxSize in the directory the provider supplies at the time build is
 * called, creating that directory if it is missing.
 */
package unnamed;

import java.io.File;

public class FileCacheFactory implements FileCache.Factory {
    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        File getDirectory();
    }

    public FileCacheFactory(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public FileCache build() {
        File directory = this.directoryProvider.getDirectory();
        // Returns null when the provider gives null or the path is neither a directory nor
        // creatable, so callers must handle a null cache.
        if (directory != null && (directory.isDirectory() || directory.mkdirs())) {
            return FileCacheImpl.create(directory, this.maxSize);
        }
        return null;
    }
}
