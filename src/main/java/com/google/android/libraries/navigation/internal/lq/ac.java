/*
 * Key for a service binding made of an action, a package name and the d flag. hashCode mixes these
 * with fixed constants, so keys that are equal under equals share one hash code.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.content.ComponentName;

import java.util.Arrays;

import androidx.annotation.Nullable;

public final class ac {
   @Nullable
   public final String a;
   @Nullable
   public final String b;
   @Nullable
   private final ComponentName e;
   public final int c;
   public final boolean d;

   public ac(String action, String packageName, int flags, boolean explicit) {
      bd.h(action);
      this.a = action;
      bd.h("com.google.android.gms");
      this.b = "com.google.android.gms";
      this.e = null;
      this.c = 4225;
      this.d = explicit;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ac)) {
         return false;
      } else {
         ac key = (ac)other;
         return ay.a(this.a, key.a) && ay.a(this.b, key.b) && ay.a((Object)null, (Object)null) && this.d == key.d;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.a, this.b, null, 4225, this.d});
   }

   @Override
   public final String toString() {
      // Prints only the action, so keys that differ in package or d print the same.
      return this.a;
   }
}
