/*
 * Singleton implementation of d whose a() always returns the shared f.a value.
 */
package com.google.android.libraries.navigation.internal.ba;

public final class c implements d {
  public static final c a = new c();
  private static final f b = f.a;

  private c() {}

  @Override
  public final f a() {
    return b;
  }
}
