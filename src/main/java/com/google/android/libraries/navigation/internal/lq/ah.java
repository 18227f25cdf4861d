/*
 * Immutable value holding a tag and the explicit flag, alongside a fixed package name and flag
 * value 4225. The packageName and flags arguments are not stored.
 */
package com.google.android.libraries.navigation.internal.lq;

import androidx.annotation.Nullable;

public final class ah {
   public final String b;
   @Nullable
   public final String a;
   public final int c;
   public final boolean d;

   public ah(String packageName, @Nullable String tag, int flags, boolean explicit) {
      this.b = "com.google.android.gms";
      this.a = tag;
      this.c = 4225;
      this.d = explicit;
   }
}
