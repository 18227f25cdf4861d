/*
 * Abstract callback built on d for a client k, carrying an error code and optional extras. c()
 * turns them into an ll.a result passed to a().
 */
package com.google.android.libraries.navigation.internal.lq;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.annotation.Nullable;

abstract class b extends d {
   final k c;
   public final int a_4;
   @Nullable
   public final Bundle b;

   public b(k client, int errorCode, Bundle extras) {
      super(client, Boolean.TRUE);
      this.c = client;
      this.a_4 = errorCode;
      this.b = extras;
   }

   public abstract boolean b();

   @Override
   public final void c() {
      int errorCode = this.a_4;
      // Code 0 counts as success only if b() returns true. Otherwise the client gets E(client, 1)
      // and a result with code 8 and no PendingIntent.
      if (errorCode == 0) {
         if (!this.b()) {
            k.E(this.c, 1);
            this.a(new com.google.android.libraries.navigation.internal.ll.a(8, (PendingIntent)null));
         }
      } else {
         k.E(this.c, 1);
         PendingIntent pendingIntent;
         // For a nonzero code, the PendingIntent is read from the extras under the key
         // "pendingIntent", or is null when there are no extras.
         if (this.b != null) {
            pendingIntent = (PendingIntent)this.b.getParcelable("pendingIntent");
         } else {
            pendingIntent = null;
         }

         this.a(new com.google.android.libraries.navigation.internal.ll.a(errorCode, pendingIntent));
      }

   }

   public abstract void a(com.google.android.libraries.navigation.internal.ll.a result);
}
