/*
 * Builds colors whose alpha is scaled by a fixed or resolved factor, and resolves the source color
 * again on every call.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ColorValues {
  public static AbstractColorValue withAlpha(AbstractColorValue abstractColorValue, float f) {
    return withAlphaProvider(abstractColorValue, new FixedFloatValue(f));
  }

  public static AbstractColorValue withAlphaProvider(AbstractColorValue abstractColorValue, FloatValue floatValue) {
    // Both inputs become the superclass arguments of the anonymous value.
    final Object[] objArr = new Object[]{abstractColorValue, floatValue};
    return new AbstractColorValue(objArr) {
      // Scales the color's alpha channel by the float value, keeping the RGB bits.
      private int blendedColor(Context context) {
        int colorResolveColor = abstractColorValue.resolveColor(context);
        // The unsigned shift reads alpha as 0 to 255, and the product is truncated. For 0x80FF0000
        // with factor 0.5: 0.5 × 128 = 64, giving 0x40FF0000. For alpha 255: 0.5 × 255 = 127.5,
        // which truncates to 127.
        return ((int) (floatValue.resolveFloat(context) * (colorResolveColor >>> 24)) << 24) | (16777215 & colorResolveColor);
      }

      @Override
      public final int resolveColor(Context context) {
        return blendedColor(context);
      }

      @Override
      public final ColorStateList resolveColorStateList(Context context) {
        return ColorStateList.valueOf(blendedColor(context));
      }
    };
  }
}
