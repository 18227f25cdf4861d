package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * Resources wrapper that sends drawable lookups through DrawableManager while its context is still
 * alive and otherwise uses the wrapped resources. The context is held weakly so these resources do
 * not keep it reachable.
 */
public class WeakContextResources extends WrappedResources {
    public static boolean enabled = false;
    public final WeakReference<Context> contextRef;

    public WeakContextResources(Context context, Resources base) {
        super(base);
        contextRef = new WeakReference<>(context);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean shouldUseFallback() {
        // the flag is read, but the fallback is never used
        isEnabled();
        return false;
    }

    @Override
    public Drawable getDrawable(int id) throws Resources.NotFoundException {
        Context context = contextRef.get();
        // Once the context has been collected, DrawableManager cannot be given one, so the base
        // lookup is used instead.
        if (context != null) {
            return DrawableManager.get().getDrawable(context, this, id);
        } else {
            return getBaseDrawable(id);
        }
    }
}
