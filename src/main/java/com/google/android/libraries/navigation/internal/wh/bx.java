/*
 * Maps an item state to cf.g applied to its z() value. The state must be a wo.g, or the cast
 * throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.nb.db;

public final class bx implements db {
  @Override
  public final Object a(com.google.android.libraries.navigation.internal.nb.cq itemState) {
    com.google.android.libraries.navigation.internal.vv.d incident = (com.google.android.libraries.navigation.internal.wo.g)itemState;
    db layoutConfig = cn.a_5;
    incident.q().booleanValue();
    return com.google.android.libraries.navigation.internal.nb.cf.g(incident.z());
  }

  @Override
  public final boolean b() { return false; }
}
