/*
 * Dimension and float values read from one resource id through the Context's Resources.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionResourceValue extends ResourceIdValue implements DimensionValue, FloatValue {
  public DimensionResourceValue(int i) {
    super(i);
  }

  @Override
  public final float resolveDimension(Context context) {
    // Returns the dimension in pixels as a float, without rounding.
    return context.getResources().getDimension(this.resId);
  }

  @Override
  public final int resolveDimensionPixelOffset(Context context) {
    // Truncates the pixel value, so 10.6px becomes 10.
    return context.getResources().getDimensionPixelOffset(this.resId);
  }

  @Override
  public final int resolveDimensionPixelSize(Context context) {
    // Rounds the pixel value and keeps a nonzero size at least 1, so 10.6px becomes 11.
    return context.getResources().getDimensionPixelSize(this.resId);
  }

  @Override
  public final float resolveFloat(Context context) {
    TypedValue typedValue = new TypedValue();
    // Reads the raw value with references followed, and getFloat interprets its data bits as a
    // float.
    context.getResources().getValue(this.resId, typedValue, true);
    return typedValue.getFloat();
  }
}
