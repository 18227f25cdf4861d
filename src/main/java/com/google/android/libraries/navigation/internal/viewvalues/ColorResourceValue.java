/*
 * Color backed by the resource id in a ResourceIdValue, resolved against the given Context on each
 * call. The wrapped value is the only argument passed to the superclass.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.ColorStateList;

import unnamed.ContextCompat;
import unnamed.ContextDrawables;

class ColorResourceValue extends AbstractColorValue {
  private final ResourceIdValue resource;

  public ColorResourceValue(ResourceIdValue resourceIdValue) {
    super(new Object[]{resourceIdValue});
    this.resource = resourceIdValue;
  }

  @Override
  public final int resolveColor(Context context) {
    return ContextCompat.getColor(context, this.resource.resId);
  }

  @Override
  public final ColorStateList resolveColorStateList(Context context) {
    return ContextDrawables.getColorStateList(context, this.resource.resId);
  }
}
