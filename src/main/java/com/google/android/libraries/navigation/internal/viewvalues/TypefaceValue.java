/*
 * Typeface loaded from a font resource, with a fallback typeface.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import unnamed.DrawableResolver;

public final class TypefaceValue extends ResourceIdValue implements TypefaceSource {
  private final Typeface fallback;

  public TypefaceValue(int i, Typeface typeface) {
    super(i);
    this.fallback = typeface;
  }

  @Override
  public final Typeface resolveTypeface(Context context) {
    try {
      // A null result and a NotFoundException both return the fallback, which may itself be null.
      Typeface typeface = DrawableResolver.getFont(context, this.resId);
      if (typeface == null) {
        typeface = this.fallback;
      }
      return typeface;
    } catch (Resources.NotFoundException e) {
      return this.fallback;
    }
  }
}
