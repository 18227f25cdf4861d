/*
 * Float value that does not depend on the Context: resolveFloat ignores it and returns getFloat().
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

abstract class AbstractFloatValue implements FloatValue {
  public abstract float getFloat();

  @Override
  public final float resolveFloat(Context context) {
    return getFloat();
  }

  public AbstractFloatValue() {}
}
