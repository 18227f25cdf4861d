package unnamed;

import android.content.Context;

/** Reads app strings through a context. */
public final class ContextResources {
    private ContextResources() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
