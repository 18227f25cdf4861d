/*
 * Constant float value with value-based equality and hashing.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

final class FixedFloatValue extends AbstractFloatValue {
  private final float value;

  public FixedFloatValue(float f) {
    this.value = f;
  }

  @Override
  public final float getFloat() {
    return this.value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Equals any AbstractFloatValue whose float has the same bits, so NaN equals NaN while 0.0f
    // and -0.0f differ.
    if (obj instanceof AbstractFloatValue) {
      AbstractFloatValue abstractFloatValue = (AbstractFloatValue) obj;
      if (Float.floatToIntBits(this.value) == Float.floatToIntBits(abstractFloatValue.getFloat())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash uses the same bits as equals, so equal values always hash alike.
    return Float.floatToIntBits(this.value) ^ 1000003;
  }

  @Override
  public final String toString() {
    return "FixedFloatDimensionViewPropertyValue{value=" + this.value + "}";
  }
}
