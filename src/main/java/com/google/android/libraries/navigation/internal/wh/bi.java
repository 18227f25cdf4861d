/*
 * Read-write accessor named "icon" on f: get casts the instance to f and returns a(), and set
 * casts the value to ah and passes it to l(). A value that is not an ah throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.viewvalues.ah;
import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.w56;

final class bi extends w56 {
  public static final bi a = new bi();
  public bi() { super(f.class, "icon", "getIcon()Lcom/google/android/libraries/curvular/value/DrawableViewPropertyValue;", 0); }
  @Override
  public final Object get(Object instance) { return ((f)instance).a(); }
  @Override
  public final void set(Object instance, Object value) { ((f)instance).l((ah)value); }
}
