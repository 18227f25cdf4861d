/*
 * Parcelable record of five ints, two longs and two nullable strings, written to a Parcel field by
 * field as a tagged block.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class av extends com.google.android.libraries.navigation.internal.lr.a {
   public static final Parcelable.Creator<av> CREATOR = new aw();
   public final int a;
   public final int b;
   public final int c;
   public final long d_3;
   public final long e;
   @Nullable
   public final String f;
   @Nullable
   public final String g;
   public final int h;
   public final int i;

   public av(int versionCode, int minVersion, int maxVersion, long startTime, long endTime, @Nullable String accountName, @Nullable String scope, int mode, int flags) {
      this.a = versionCode;
      this.b = minVersion;
      this.c = maxVersion;
      this.d_3 = startTime;
      this.e = endTime;
      this.f = accountName;
      this.g = scope;
      this.h = mode;
      this.i = flags;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int versionCode = this.a;
      // d.a opens the block and returns its start position, which d.c takes after the last field
      // to close it. Fields are written in declaration order with ids 1 to 9: ints with h, longs
      // with i and strings with r. Renumbering or reordering an id changes the written layout.
      int start = com.google.android.libraries.navigation.internal.lr.d.a(parcel);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 1, versionCode);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 2, this.b);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 3, this.c);
      com.google.android.libraries.navigation.internal.lr.d.i(parcel, 4, this.d_3);
      com.google.android.libraries.navigation.internal.lr.d.i(parcel, 5, this.e);
      com.google.android.libraries.navigation.internal.lr.d.r(parcel, 6, this.f);
      com.google.android.libraries.navigation.internal.lr.d.r(parcel, 7, this.g);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 8, this.h);
      com.google.android.libraries.navigation.internal.lr.d.h(parcel, 9, this.i);
      com.google.android.libraries.navigation.internal.lr.d.c(parcel, start);
   }
}
