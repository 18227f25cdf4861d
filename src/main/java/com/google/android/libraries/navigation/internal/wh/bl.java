/*
 * Read-only accessor named "lastUpdated" on f whose get casts the instance to f and returns its
 * f().
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.jb7;

final class bl extends jb7 {
  public static final bl a = new bl();
  public bl() { super(f.class, "lastUpdated", "getLastUpdated()Ljava/lang/CharSequence;", 0); }
  @Override
  public final Object get(Object instance) { return ((f)instance).f(); }
}
