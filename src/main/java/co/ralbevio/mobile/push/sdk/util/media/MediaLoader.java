package co.ralbevio.mobile.push.sdk.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import co.ralbevio.mobile.push.sdk.api.MediaManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets images for the SDK: from the media cache, else downloaded (scaled down to the display size
 * when one is given) and cached.
 */
public class MediaLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void loadImage(final String url, final Point displaySize, final MediaManager.OnImageLoadTask task) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                loadImageInCurrentThread(url, displaySize, task);
            }
        });
    }

    public static void loadImageInCurrentThread(String url, Point displaySize, MediaManager.OnImageLoadTask task) {
        MediaCache cache = MediaManager.getImageCache();
        Bitmap image = cache.getImage(url, true);
        if (image == null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = connection.getInputStream();
                try {
                    image = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                if (image != null && displaySize != null && image.getWidth() > displaySize.x && displaySize.x > 0) {
                    int height = Math.max(1, image.getHeight() * displaySize.x / image.getWidth());
                    image = Bitmap.createScaledBitmap(image, displaySize.x, height, true);
                }
                if (image != null) {
                    cache.putImage(url, image);
                }
            } catch (Exception e) {
                Logger.e("MediaLoader", "Failed to load image " + url, e, "Notif");
            }
        }
        if (task != null) {
            task.imageLoaded(url, image);
        }
    }
}
