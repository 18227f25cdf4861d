/*
 * Static predicates over the boolean fields of an aet.g flags object, the second building on the
 * first.
 */
package com.google.android.libraries.navigation.internal.ba;

/** Extension functions for checking specific flags. */
public final class g {
  public static final boolean a(com.google.android.libraries.navigation.internal.aet.g flags) {
    return flags.d || flags.e || flags.f;
  }

  /**
   * True whenever a(flags) is true, or c, h or i is set.
   */
  public static final boolean b(com.google.android.libraries.navigation.internal.aet.g flags) {
    return g.a(flags)
        || flags.c
        || flags.h
        || flags.i;
  }
}
