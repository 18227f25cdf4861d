/*
 * Holds a set of CursorWindows with their column names, a status code and optional metadata, and
 * writes them to a Parcel as tagged fields. This object owns the windows. close() releases every
 * window once, guarded by the h flag under the object's lock, and finalize() calls close() when
 * windows are still open. Writing with flag bit 1 set also closes the windows after they are
 * written.
 */
package com.google.android.libraries.navigation.internal.lo;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.navigation.internal.lr.d;

import java.io.Closeable;

import androidx.annotation.Nullable;

public final class b extends com.google.android.libraries.navigation.internal.lr.a implements Closeable {
   public static final Parcelable.Creator<b> CREATOR = new c();
   Bundle c;
   int[] g;
   /**
    * Set by the first close(), so later calls skip releasing the windows again.
    */
   boolean h = false;
   private final boolean i;
   final int a;
   public final String[] b;
   public final CursorWindow[] d_3;
   public final int e;
   @Nullable
   public final Bundle f;

   static {
      new a();
   }

   public b(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, @Nullable Bundle metadata) {
      this.i = true;
      this.a = versionCode;
      this.b = columns;
      this.d_3 = windows;
      this.e = statusCode;
      this.f = metadata;
   }

   @Override
   public final void close() {
      synchronized(this) {
         if (!this.h) {
            this.h = true;
            int index = 0;

            while(true) {
               CursorWindow[] windows = this.d_3;
               if (index >= windows.length) {
                  break;
               }

               windows[index].close();
               ++index;
            }
         }
      }
   }

   @Override
   public final void finalize() throws Throwable {
      try {
         // Acts only when i is set and there is at least one window. The h flag is read under the
         // lock, and close() takes the lock again and rechecks it.
         if (this.i && this.d_3.length > 0) {
            boolean closed;
            synchronized(this) {
               closed = this.h;
            }

            if (!closed) {
               this.close();
            }
         }

      } finally {
         super.finalize();
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      String[] columns = this.b;
      // d.a returns the block's start position, and d.c takes it after the last field. The fields
      // use ids 1 to 4 plus 1000 for a.
      int start = d.a(parcel);
      d.s(parcel, 1, columns);
      d.u(parcel, 2, this.d_3, flags);
      d.h(parcel, 3, this.e);
      d.j(parcel, 4, this.f);
      d.h(parcel, 1000, this.a);
      d.c(parcel, start);
      // Flag 1 (PARCELABLE_WRITE_RETURN_VALUE) releases the windows once written.
      if ((flags & 1) != 0) {
         this.close();
      }

   }
}
