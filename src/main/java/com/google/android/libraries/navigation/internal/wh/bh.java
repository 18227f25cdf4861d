/*
 * Read-only accessor named "attribution" on f: get casts the instance to f and returns its e(),
 * and a holds a shared instance.
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.jb7;

final class bh extends jb7 {
  public static final bh a = new bh();
  public bh() { super(f.class, "attribution", "getAttribution()Ljava/lang/CharSequence;", 0); }
  @Override
  public final Object get(Object instance) { return ((f)instance).e(); }
}
