/*
 * Read-write accessor named "title" on f: get returns i() of the cast instance, and set casts the
 * value to CharSequence and hands it to r().
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.w56;

final class bj extends w56 {
  public static final bj a = new bj();
  public bj() { super(f.class, "title", "getTitle()Ljava/lang/CharSequence;", 0); }
  @Override
  public final Object get(Object instance) { return ((f)instance).i(); }
  @Override
  public final void set(Object instance, Object value) { ((f)instance).r((CharSequence)value); }
}
