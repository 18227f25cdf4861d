/*
 * Binding that casts the item state to af.c and returns its a(). b() always reports false, and a
 * state of another type fails the cast.
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.nb.db;

public final class co_2 implements db {
  @Override
  public final Object a(com.google.android.libraries.navigation.internal.nb.cq itemState) { return ((com.google.android.libraries.navigation.internal.af.c)itemState).a(); }

  @Override
  public final boolean b() { return false; }
}
