package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.media.FileSystemLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.InMemoryLruImageCache;
import co.ralbevio.mobile.push.sdk.util.media.MediaCache;
import co.ralbevio.mobile.push.sdk.util.media.MediaLoader;

/**
 * Manager class that is used to load media in the SDK.
 */
public class MediaManager implements SdkTags {

    public static final String TAG = "MediaManager";
    /**
     * This single static cache is shared by every caller. getImageCache returns this same
     * instance, and initCache adds levels to it.
     */
    private static final MediaCache MEDIA_CACHE = new MediaCache();

    /**
     * Access media cache used to store media data(images).
     * @return Static instance of Media Cache used to store media in the SDK.
     */
    public static MediaCache getImageCache() {
        return MEDIA_CACHE;
    }

    /**
     * Initialize MEDIA CACHE as configured in the SDK configuration.
     * @param context Application context.
     * @param configuration SDK configuration object.
     */
    public static void initCache(Context context, MceSdkConfiguration configuration) {

        // Only enabled levels are listed. With both disabled, the message ends right after
        // "cache:".
        Logger.d(TAG, "Initializing media cache:" +
                        (configuration.isUseInMemoryImageCache() ?
                                " [" + configuration.getInMemoryImageCacheCapacityInMB() + "MB memory cache]" : "") +
                        (configuration.isUseFileImageCache() ?
                                " [" + configuration.getFileImageCacheCapacityInMB() + "MB file cache]" : ""),
                "Notif");

        // The memory level is added before the file level. Each call adds levels, and this method
        // never removes existing ones.
        if (configuration.isUseInMemoryImageCache()) {
            // This is computed in int arithmetic, so 20 MB gives 20 × 1024 × 1024 = 20,971,520
            // bytes.
            MEDIA_CACHE.addCacheLevel(
                    new InMemoryLruImageCache(configuration.getInMemoryImageCacheCapacityInMB()*1024*1024));
        }
        if (configuration.isUseFileImageCache()) {
            // 1024L makes the product long, so 100 MB gives 104,857,600 bytes.
            MEDIA_CACHE.addCacheLevel(
                    new FileSystemLruImageCache(context, configuration.getFileImageCacheCapacityInMB()*1024L*1024));
        }
    }

    /**
     * Load image data for url.
     * This method is asynchronous.
     * @param imageUrl Image Url.
     * @param displaySize Size of display associated with the image or null if image should not be cropped.
     * @param task Task to perform when image is loaded or error occurs.
     */
    public static void loadImage(String imageUrl,
                                                  Point displaySize,
                                                  OnImageLoadTask task) {
        MediaLoader.loadImage(imageUrl, displaySize, task);
    }

    /**
     * Load image data on the calling thread.
     * Use {@link #loadImage(String, Point, OnImageLoadTask)} for an async call.
     * @param imageUrl Image Url.
     * @param displaySize Size of display associated with the image or null if image should not be cropped.
     * @param task Task to perform when image is loaded or error occurs.
     */
    public static void loadImageInCurrentThread(String imageUrl,
                                                Point displaySize,
                                                OnImageLoadTask task) {
        MediaLoader.loadImageInCurrentThread(imageUrl, displaySize, task);
    }

    /**
     * Sets the ImageView from cache, or loads the image and sets it with a UI task.
     * @param imageUrl Image Url.
     * @param imageView ImageView to set.
     * @param activity Activity associated with image and used to perform UI tasks.
     */
    public static void setImage(String imageUrl, ImageView imageView, Activity activity) {
        // On a cache hit, the bitmap is set on the calling thread and no load is started.
        Bitmap image = MEDIA_CACHE.getImage(imageUrl, true);
        if(image != null) {
            imageView.setImageBitmap(image);
            return;
        }
        //Not cached, load image in background and refresh UI.
        OnImageLoadTask task = new UpdateViewTask(activity, imageView);
        // The display size is passed so the loader can crop the image to it.
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        loadImage(imageUrl, size, task);
    }

    /**
     * Loads image on the calling thread.
     * @param imageUrl Media URL.
     */
    public static void loadImageInCurrentThread(String imageUrl) {
        // The null display size means the image is not cropped, and no task is supplied.
        loadImageInCurrentThread(imageUrl, null, null);
    }


    /**
     * Interface that defines callback interface invoked by the SDK when image is loaded.
     */
    public interface OnImageLoadTask {
        /**
         * Method invoked when image with the given URL is loaded.
         * @param imageUrl Image Url.
         * @param loadedImage Bitmap image.
         */
        void imageLoaded(String imageUrl, Bitmap loadedImage);

        /**
         * Method invoked when image could not be loaded.
         * @param imageUrl Image Url.
         */
        void imageLoadFailed(String imageUrl);
    }

    /**
     * Task that sets the loaded image on the UI thread.
     */
    public static class UpdateViewTask implements OnImageLoadTask {

        /**
         * These references are held until the task itself is released.
         */
        private Activity activity;
        private ImageView imageView;

        /**
         * Constructor.
         * @param activity Activity that owns view that should be updated with fetched image.
         * @param imageView Image view that should be refreshed with image bitmap.
         */
        public UpdateViewTask(Activity activity, ImageView imageView) {
            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void imageLoaded(final String imageUrl, final Bitmap loadedImage) {
            // Android views may only be touched on the UI thread, and this callback can arrive
            // from the asynchronous loader.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        imageView.setImageBitmap(loadedImage);
                    } catch (Exception e) {
                        // The exception is caught and logged so that a failure inside the
                        // UI-thread runnable does not propagate.
                        Logger.e(TAG, "Error while setting image", e, "Notif");
                    }
                }
            });
        }

        @Override
        public void imageLoadFailed(String imageUrl) {

        }
    }
}
