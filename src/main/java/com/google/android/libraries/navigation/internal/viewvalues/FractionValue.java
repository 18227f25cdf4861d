/*
 * Float read from a fraction resource.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;

public final class FractionValue extends ResourceIdValue implements FloatValue {
  public FractionValue(int resId) {
    super(resId);
  }

  @Override
  public final float resolveFloat(Context context) {
    // Base and parent base are both 1, so 50% and 50%p both resolve to 0.5.
    return context.getResources().getFraction(this.resId, 1, 1);
  }
}
