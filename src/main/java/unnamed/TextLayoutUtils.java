/*
 * Maps a locale to a layout direction constant by delegating to
 * TextUtils.getLayoutDirectionFromLocale.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.text.TextUtils;

import java.util.Locale;

public final class TextLayoutUtils {

    public static int getLayoutDirection(@Nullable Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

}
