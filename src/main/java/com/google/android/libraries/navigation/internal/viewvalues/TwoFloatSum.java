/*
 * Dimension equal to the sum of two dimensions.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

public final class TwoFloatSum extends FloatValueBase {
  private final DimensionValue first;
  private final DimensionValue second;

  public TwoFloatSum(DimensionValue dimensionValue, DimensionValue dimensionValue2) {
    super(new Object[]{dimensionValue, dimensionValue2});
    this.first = dimensionValue;
    this.second = dimensionValue2;
  }

  @Override
  public final float resolveDimension(Context context) {
    // Both parts resolve against the same Context on each call, so 8px + 4px gives 12px.
    return this.first.resolveDimension(context) + this.second.resolveDimension(context);
  }
}
