package co.ralbevio.mobile.push.sdk.util.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Images as PNG files in the app's cache folder up to a size in bytes; the least recently used
 * files go first.
 */
public class FileSystemLruImageCache implements MediaCache.Level {

    private final File folder;
    private final long capacityInBytes;

    public FileSystemLruImageCache(Context context, long capacityInBytes) {
        this.folder = new File(context.getCacheDir(), "mce-images");
        this.capacityInBytes = capacityInBytes;
        folder.mkdirs();
    }

    private File fileOf(String url) {
        return new File(folder, Integer.toHexString(url.hashCode()) + ".png");
    }

    @Override
    public synchronized Bitmap get(String url) {
        File file = fileOf(url);
        if (!file.exists()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public synchronized void put(String url, Bitmap image) {
        try (FileOutputStream out = new FileOutputStream(fileOf(url))) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > capacityInBytes && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
