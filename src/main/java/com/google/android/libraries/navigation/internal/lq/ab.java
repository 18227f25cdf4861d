/*
 * Base for clients that bind through the shared ag supervisor stored in ad.d. It passes k the
 * settings' e value, the callbacks wrapped in z and the listener wrapped in aa. The account and
 * scope set are taken from the settings when the object is built. g() exposes the scopes only
 * while n() returns true.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import androidx.annotation.Nullable;

public abstract class ab extends k implements com.google.android.libraries.navigation.internal.lm.i {
   @Nullable
   private static volatile Executor t;
   @Nullable
   private final Account u;
   public final Set s;

   public ab(Context context, Looper looper, int id, p settings, com.google.android.libraries.navigation.internal.ln.r callbacks, com.google.android.libraries.navigation.internal.ln.au listener) {
      super(context, looper, obtainHandler(context), com.google.android.libraries.navigation.internal.ll.h.a, id, new z(callbacks), new aa(listener), settings.e);
      this.u = settings.a;
      Set scopes = settings.c;
      for (com.google.android.libraries.navigation.internal.lm.z scope : (Set<com.google.android.libraries.navigation.internal.lm.z>) scopes) {
         if (!scopes.contains(scope)) {
            throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
         }
      }

      this.s = scopes;
   }

   // Creates the shared connection supervisor on first use.
   private static ag obtainHandler(Context context) {
      // Synchronizing on ad.b means concurrent first calls create only one ag. That ag is built
      // from the application context and main looper, so the shared instance holds the application
      // context rather than the caller's.
      synchronized(ad.b) {
         if (ad.d == null) {
            ad.d = new ag(context.getApplicationContext(), context.getMainLooper());
         }

         return ad.d;
      }
   }

   @Override
   public final com.google.android.libraries.navigation.internal.ll.d[] D() {
      // Reports no features: a new empty array on every call.
      return new com.google.android.libraries.navigation.internal.ll.d[0];
   }

   @Override
   @Nullable
   public final Account I() {
      return this.u;
   }

   @Override
   public int a() {
      throw null;
   }

   @Override
   public final Set g() {
      // While n() is false, this returns an empty set instead of the stored scopes.
      return this.n() ? this.s : Collections.emptySet();
   }

   @Override
   @Nullable
   public final Executor w() {
      return null;
   }
}
