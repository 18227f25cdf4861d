/*
 * Dimension equal to the sum of three dimensions, each resolved on every call.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

public final class ThreeFloatSum extends FloatValueBase {
  private final DimensionValue first;
  private final DimensionValue second;
  private final DimensionValue third;

  public ThreeFloatSum(DimensionValue dimensionValue, DimensionValue dimensionValue2, DimensionValue dimensionValue3) {
    super(new Object[]{dimensionValue, dimensionValue2, dimensionValue3});
    this.first = dimensionValue;
    this.second = dimensionValue2;
    this.third = dimensionValue3;
  }

  @Override
  public final float resolveDimension(Context context) {
    // For example, 8px + 4px + 2px resolves to 14px. A null part throws.
    return this.first.resolveDimension(context) + this.second.resolveDimension(context) + this.third.resolveDimension(context);
  }
}
