package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** Wraps the base context of the app's activities. */
public final class ContextWrapperFactory {

    private ContextWrapperFactory() {
    }

    public static Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
