/*
 * Drawable loaded through ContextDrawables from the wrapped resource id on each resolve. The key
 * arguments are passed separately from that source.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.ContextDrawables;

class DrawableValue extends PropertyValueBase {
  final ResourceIdValue source;

  public DrawableValue(Object[] objArr, ResourceIdValue resourceIdValue) {
    super(objArr);
    this.source = resourceIdValue;
  }

  @Override
  public final Drawable resolveDrawable(Context context) {
    return ContextDrawables.getDrawable(context, this.source.resId);
  }
}
