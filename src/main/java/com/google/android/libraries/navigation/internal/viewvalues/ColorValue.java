/*
 * Fixed ARGB color that resolves the same way for every Context. It comes with factory methods for
 * common colors.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.ColorStateList;

public class ColorValue extends AbstractColorValue {
  public final int color;

  public ColorValue(int color) {
    super(new Object[]{Integer.valueOf(color)});
    this.color = color;
  }

  public static ColorValue opaqueColor(int color) {
    // ORs in 0xFF000000 to force full alpha, so 0x112233 becomes 0xFF112233.
    return new ColorValue(color | -16777216);
  }

  public static ColorValue transparent() {
    return new ColorValue(0);
  }

  public static ColorValue white() {
    // -1 is 0xFFFFFFFF, fully opaque white; transparent() uses 0, fully transparent black.
    return new ColorValue(-1);
  }

  @Override
  public final int resolveColor(Context context) {
    return this.color;
  }

  @Override
  public final ColorStateList resolveColorStateList(Context context) {
    return ColorStateList.valueOf(this.color);
  }
}
