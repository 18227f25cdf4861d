/*
 * Dimension scaled by a fixed factor, resolved again on each call.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

final class ScaledDimensionValue extends FloatValueBase {
  final DimensionValue dimension;
  final Float scale;

  public ScaledDimensionValue(Object[] objArr, DimensionValue dimensionValue, Float f) {
    super(objArr);
    this.dimension = dimensionValue;
    this.scale = f;
  }

  @Override
  public final float resolveDimension(Context context) {
    DimensionValue dimensionValue = this.dimension;
    // A null dimension yields 0 without reading scale. Otherwise a null scale throws on unboxing.
    // Example: 16px × 1.5 = 24px.
    if (dimensionValue != null) {
      return dimensionValue.resolveDimension(context) * this.scale.floatValue();
    }
    return 0.0f;
  }
}
