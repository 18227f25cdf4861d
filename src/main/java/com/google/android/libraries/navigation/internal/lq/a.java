/*
 * Returns a w built from the config when its h field is set, and a plain l otherwise.
 */
package com.google.android.libraries.navigation.internal.lq;

public final class a {
   public static com.google.android.libraries.navigation.internal.lm.l a(com.google.android.libraries.navigation.internal.lm.ab config) {
      return config.h != null ? new com.google.android.libraries.navigation.internal.lm.w(config) : new com.google.android.libraries.navigation.internal.lm.l(config);
   }
}
