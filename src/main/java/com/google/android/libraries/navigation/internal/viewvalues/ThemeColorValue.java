/*
 * Color read from a theme attribute on every call. The attribute is resolved with references
 * followed, and the result is handled according to its TypedValue type: color literals and type 1
 * return data directly, while type 3 is loaded by resource id. Any other type throws an
 * IllegalArgumentException that names the attribute, its string form and its type.
 */
package com.google.android.libraries.navigation.internal.viewvalues;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import com.google.android.libraries.navigation.internal.identitycache.ResourceNames;
import com.google.android.libraries.navigation.internal.identitycache.ThemeAttributes;

import unnamed.ContextCompat;
import unnamed.ContextDrawables;

final class ThemeColorValue extends AbstractColorValue {
  private final int resourceId;

  public ThemeColorValue(int i) {
    super(new Object[]{Integer.valueOf(i)}, null);
    this.resourceId = i;
  }

  @Override
  public final int resolveColor(Context context) {
    int i = this.resourceId;
    TypedValue attribute = ThemeAttributes.resolveThemeAttribute(i, context);
    // Type 1 is TypedValue.TYPE_REFERENCE, and its data is returned as is.
    if (attribute.type == 1) {
      return attribute.data;
    }
    if (ThemeAttributes.isColorType(attribute)) {
      return attribute.data;
    }
    // Type 3 is TYPE_STRING; the value's resourceId is then loaded as a color through
    // ContextCompat.
    if (attribute.type != 3) {
      throw new IllegalArgumentException(String.format("%s holds an unexpected type: %s (TypedValue.type = %d)", ResourceNames.describe(i, context), attribute.coerceToString(), Integer.valueOf(attribute.type)));
    }
    return ContextCompat.getColor(context, attribute.resourceId);
  }

  @Override
  public final ColorStateList resolveColorStateList(Context context) {
    int i = this.resourceId;
    TypedValue attribute = ThemeAttributes.resolveThemeAttribute(i, context);
    // Here the string case is checked first, so an attribute that points at a color state list
    // file keeps all its states instead of collapsing to one color.
    if (attribute.type == 3) {
      return ContextDrawables.getColorStateList(context, attribute.resourceId);
    }
    if (attribute.type == 1) {
      return ColorStateList.valueOf(attribute.data);
    }
    if (ThemeAttributes.isColorType(attribute)) {
      return ColorStateList.valueOf(attribute.data);
    }
    throw new IllegalArgumentException(String.format("%s holds an unexpected type: %s (TypedValue.type = %d)", ResourceNames.describe(i, context), attribute.coerceToString(), Integer.valueOf(attribute.type)));
  }
}
