/*
 * Helpers that resolve a theme attribute into a TypedValue and test whether the result is a color
 * literal.
 */
package com.google.android.libraries.navigation.internal.identitycache;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
  public static boolean isColorType(TypedValue typedValue) {
    // 28 to 31 is TypedValue's range from TYPE_FIRST_COLOR_INT through TYPE_LAST_COLOR_INT, which
    // covers the ARGB and RGB forms.
    return typedValue.type >= 28 && typedValue.type <= 31;
  }

  public static TypedValue resolveThemeAttribute(int resId, Context context) {
    TypedValue typedValue = new TypedValue();
    // References are followed (resolveRefs is true), and an unresolved attribute throws with the
    // attribute described in the message instead of returning an empty value.
    if (!context.getTheme().resolveAttribute(resId, typedValue, true)) {
      String format = String.format("Failed to resolve theme attribute: %s (resolveRefs = %s)", ResourceNames.describe(resId, context), Boolean.valueOf(true));
      throw new IllegalArgumentException(format);
    }
    return typedValue;
  }
}
