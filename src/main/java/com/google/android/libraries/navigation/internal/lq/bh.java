/*
 * Parcelable response carrying an optional IBinder, an ll.a result and two booleans. a() turns the
 * binder into an ak accessor, and equals compares two responses by their result and accessor.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class bh extends com.google.android.libraries.navigation.internal.lr.a {
   public static final Parcelable.Creator<bh> CREATOR = new bi();
   final int a;
   @Nullable
   final IBinder b;
   public final com.google.android.libraries.navigation.internal.ll.a c;
   public final boolean d_3;
   public final boolean e;

   public bh(int versionCode, @Nullable IBinder accountBinder, com.google.android.libraries.navigation.internal.ll.a connectionResult, boolean hasResolution, boolean isAccountResolved) {
      this.a = versionCode;
      this.b = accountBinder;
      this.c = connectionResult;
      this.d_3 = hasResolution;
      this.e = isAccountResolved;
   }

   @Nullable
   public final ak a() {
      // A null binder yields null. A binder with a local ak for the descriptor string is returned
      // as is, and any other binder is wrapped in a new aj.
      IBinder binder = this.b;
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
         if (local instanceof ak) {
            return (ak)local;
         } else {
            return new aj(binder);
         }
      }
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else if (!(other instanceof bh)) {
         return false;
      } else {
         bh response = (bh)other;
         // Only c and the accessors from a() are compared, so a, d_3 and e are ignored. Two null
         // binders compare equal through ay.a.
         return this.c.equals(response.c) && ay.a(this.a(), response.a());
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = com.google.android.libraries.navigation.internal.lr.d.a(parcel);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 1, this.a);
      // Fields use ids 1 to 5: the binder is written with n, the result with q and the caller's
      // flags, and the booleans with d.
      com.google.android.libraries.navigation.internal.lr.d.n(parcel, 2, this.b);
      com.google.android.libraries.navigation.internal.lr.d.q(parcel, 3, this.c, flags);
      com.google.android.libraries.navigation.internal.lr.d.d(parcel, 4, this.d_3);
      com.google.android.libraries.navigation.internal.lr.d.d(parcel, 5, this.e);
      com.google.android.libraries.navigation.internal.lr.d.c(parcel, start);
   }
}
