/*
 * Builds activity PendingIntents, adding a mutability flag chosen by the caller to any flags the
 * caller passes.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat {

    // Adds FLAG_MUTABLE (only on API 31+) or FLAG_IMMUTABLE to the given flags.
    public static int withMutability(boolean isMutable, int flags) {
        if (isMutable) {
            // Below API 31, a mutable request returns the flags unchanged; for example, flags 0
            // stays 0.
            if (Build.VERSION.SDK_INT < 31) {
                return flags;
            }
            flags |= 0x2000000;
        } else {
            flags |= 0x4000000;
        }
        return flags;
    }

    @Nullable
    public static PendingIntent getActivityIntent(Context context, int requestCode, Intent intent, int flags, boolean isMutable) {
        return PendingIntent.getActivity(context, requestCode, intent, withMutability(isMutable, flags));
    }
}
