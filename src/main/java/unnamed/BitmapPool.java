/*
 * Declares a bitmap pool: hand out bitmaps by size and config, take them back, and trim or clear
 * the pool.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
   void clearAll();

   Bitmap getBitmap(int width, int height, Bitmap.Config config);

   Bitmap getDirty(int width, int height, Bitmap.Config config);

   void recycle(Bitmap bitmap);

   void trimToLevel(int level);
}
