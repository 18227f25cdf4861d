/*
 * Base for color values: subclasses supply resolveColor and resolveColorStateList, and the
 * drawable form is a ColorDrawable filled with the resolved color.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class AbstractColorValue extends PropertyValueBase {
  public AbstractColorValue(Object[] propertyValueUpdaters, byte[] bArr) {
    // The byte array is ignored, and null is passed as the superclass's second argument.
    super(propertyValueUpdaters, null);
  }

  public AbstractColorValue(Object[] propertyValueUpdaters) {
    super(propertyValueUpdaters);
  }

  @Override
  public Drawable resolveDrawable(Context context) {
    return new ColorDrawable(resolveColor(context));
  }

  public abstract int resolveColor(Context context);

  public abstract ColorStateList resolveColorStateList(Context context);
}
