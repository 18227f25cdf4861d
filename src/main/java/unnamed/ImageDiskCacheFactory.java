/*
 * Builds a file cache factory whose directory is resolved lazily from the app cache directory.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCacheFactory extends FileCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        // 262144000 bytes is 250 × 1024 × 1024.
        this(context, "image_manager_disk_cache", 262144000L);
    }


    public ImageDiskCacheFactory(final Context context, final String directoryName, long diskCacheSize) {
        super(new FileCacheFactory.DirectoryProvider() {
            @Override
            public File getDirectory() {
                // Resolved on each getDirectory call: a null cache directory gives null, and a
                // null directoryName uses the cache directory itself instead of a subfolder.
                File cacheDirectory = context.getCacheDir();
                if (cacheDirectory == null) {
                    return null;
                }

                if (directoryName != null) {
                    return new File(cacheDirectory, directoryName);
                }

                return cacheDirectory;
            }
        }, diskCacheSize);
    }
}
