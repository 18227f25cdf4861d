/*
 * Null-safe equality. Two nulls or the same reference are equal, and null against non-null is not.
 * Otherwise first.equals(second) decides, so a(null, "x") is false.
 */
package com.google.android.libraries.navigation.internal.lq;

import androidx.annotation.Nullable;

public final class ay {
   public static boolean a(@Nullable Object first, @Nullable Object second) {
      boolean equal = true;
      if (first != second) {
         if (first != null) {
            if (!first.equals(second)) {
               return false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }
}
