/*
 * Lets a caller store a single Drawable on an implementing object and read it back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
   void setDrawable(Drawable drawable);

   Drawable getDrawable();
}
