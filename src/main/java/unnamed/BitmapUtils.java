/*
 * Reports a bitmap's allocated pixel memory in bytes via getAllocationByteCount.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {
    public static int allocationSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

}
