/*
 * Abstract Glide module base: applyOptions leaves the builder untouched and manifest parsing is
 * reported as enabled.
 */
package unnamed;

import android.content.Context;

public abstract class AppGlideModuleBase extends LibraryGlideModule {
    public void applyOptions(Context context, com.bumptech.glide.b builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
