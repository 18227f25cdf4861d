/*
 * Parcelable holding an int a, an Account, an int c and an optional lf.a, written to a Parcel as a
 * tagged block.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class bf extends com.google.android.libraries.navigation.internal.lr.a {
   public static final Parcelable.Creator<bf> CREATOR = new bg();
   final int a;
   public final Account b;
   public final int c;
   @Nullable
   public final com.google.android.libraries.navigation.internal.lf.a d_3;

   public bf(int versionCode, Account account, int requestId, @Nullable com.google.android.libraries.navigation.internal.lf.a resolution) {
      this.a = versionCode;
      this.b = account;
      this.c = requestId;
      this.d_3 = resolution;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields are written with ids 1 to 4 between d.a and d.c. The Account and the lf.a value are
      // written with q and the caller's flags, and d_3 may be null.
      int start = com.google.android.libraries.navigation.internal.lr.d.a(parcel);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 1, this.a);
      com.google.android.libraries.navigation.internal.lr.d.q(parcel, 2, this.b, flags);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 3, this.c);
      com.google.android.libraries.navigation.internal.lr.d.q(parcel, 4, this.d_3, flags);
      com.google.android.libraries.navigation.internal.lr.d.c(parcel, start);
   }
}
