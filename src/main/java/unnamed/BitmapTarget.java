/*
 * Holds per-target load state for subclasses that are handed a loaded bitmap or told the load was
 * cleared: loaded and cancelled flags, a generation number, a tag and the request.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

public abstract class BitmapTarget<T> {
    public boolean loaded;
    public boolean cancelled;
    public int generation;
    public String tag;
    public ImageRequest request;

    public abstract void onBitmapLoaded(Bitmap bitmap, ImageRequest.ImageRequestCallback callback);
    public abstract void onLoadCleared();
    public void cancel() {
        cancelled = true;
    }

    public String getTag() {
        return tag;
    }

    public ImageRequest getRequest() {
        return request;
    }

    /**
     * Returns null both when no reference was ever set and when the referenced object has been
     * garbage collected, so callers must check the result.
     */
    public T getTarget() {
        return targetRef == null ? null : targetRef.get();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public WeakReference<T> targetRef;

    public boolean isLoaded() {
        return loaded;
    }
}
