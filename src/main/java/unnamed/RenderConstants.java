/*
 * Shares constants and reusable objects through interface fields, which Java makes public, static
 * and final. The numbers are boxed Integer and Float objects, and several names point at others:
 * scaleDefault and scaleFallback both hold 0.0, and sizeDefault, sizeMediumDefault and
 * sizeLargeDefault equal 15, 16 and 17. The PointF, ColorFilter, Path and MatrixHolder fields are
 * single shared mutable objects, so any change to one is seen by every user.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface RenderConstants {
   Integer LEVEL_ONE = 1;
   Integer LEVEL_TWO = 2;
   Integer LEVEL_THREE = 3;
   Integer LEVEL_FOUR = 4;
   Integer LEVEL_FIVE = 5;
   PointF anchorStart = new PointF();
   PointF anchorEnd = new PointF();
   Float sizeSmall = 15.0F;
   Float sizeMedium = 16.0F;
   Float sizeLarge = 17.0F;
   PointF offsetStart = new PointF();
   PointF offsetEnd = new PointF();
   Float scaleNone = 0.0F;
   PointF originPoint = new PointF();
   MatrixHolder matrixHolder = new MatrixHolder();
   Float scaleFull = 1.0F;
   Float scaleDefault = scaleNone;
   Float scaleFallback = scaleDefault;
   Float scaleDouble = 2.0F;
   Float scaleTriple = 3.0F;
   Float scaleQuad = 4.0F;
   Float scaleQuint = 5.0F;
   Float scaleSix = 6.0F;
   Float scaleSeven = 7.0F;
   Float scaleEight = 8.0F;
   Float scaleNine = 9.0F;
   Float scaleTen = 10.0F;
   Float scaleEleven = 11.0F;
   Float scaleTwelve = 12.0F;
   Float scaleTwelvePoint = 12.1F;
   Float scaleThirteen = 13.0F;
   Float scaleFourteen = 14.0F;
   Float sizeDefault = sizeSmall;
   Float sizeMediumDefault = sizeMedium;
   Float sizeLargeDefault = sizeLarge;
   Float sizeXLarge = 18.0F;
   ColorFilter tintFilter = new ColorFilter();
   Integer[] emptyIntegers = new Integer[0];
   Typeface defaultTypeface = Typeface.DEFAULT;
   /**
    * A 1x1 ALPHA_8 bitmap, created when the interface's fields are first initialized.
    */
   Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
   CharSequence dynamicText = createDynamicText();
   Path emptyPath = new Path();

   static CharSequence createDynamicText() {
      return "dynamic_text";
   }
}
