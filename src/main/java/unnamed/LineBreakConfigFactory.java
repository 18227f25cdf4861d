/*
 * Creates a fresh LineBreakConfig.Builder on each call, with no options set.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigFactory {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
