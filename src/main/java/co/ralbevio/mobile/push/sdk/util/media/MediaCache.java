package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Images by URL in one or more cache levels (memory, then files), looked up in order.
 */
public class MediaCache {

    /** One level of the image cache. */
    public interface Level {
        Bitmap get(String url);

        void put(String url, Bitmap image);
    }

    private final List<Level> levels = new CopyOnWriteArrayList<>();

    public void addCacheLevel(Level level) {
        levels.add(level);
    }

    /** The cached image; with promote, an image found in a lower level is copied into the levels above it. */
    public Bitmap getImage(String url, boolean promote) {
        for (int i = 0; i < levels.size(); i++) {
            Bitmap image = levels.get(i).get(url);
            if (image != null) {
                for (int j = 0; promote && j < i; j++) {
                    levels.get(j).put(url, image);
                }
                return image;
            }
        }
        return null;
    }

    public void putImage(String url, Bitmap image) {
        for (Level level : levels) {
            level.put(url, image);
        }
    }
}
