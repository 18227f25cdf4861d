/*
 * Caches int values by int key in a SparseIntArray and synchronizes on that array for each access.
 * It also keeps the availability object b, which defaults to ll.h.a.
 */
package com.google.android.libraries.navigation.internal.lq;

import android.util.SparseIntArray;

public final class ai {
   public final SparseIntArray a = new SparseIntArray();
   public com.google.android.libraries.navigation.internal.ll.i b;

   public ai() {
      this(com.google.android.libraries.navigation.internal.ll.h.a);
   }

   public ai(com.google.android.libraries.navigation.internal.ll.i availability) {
      bd.j(availability);
      this.b = availability;
   }

   public final void a() {
      SparseIntArray cache = this.a;
      synchronized(cache) {
         cache.clear();
      }
   }

   public final int b(int key) {
      SparseIntArray cache = this.a;
      synchronized(cache) {
         // A key not in the cache yields -1; for example, b(5) on an empty cache returns -1.
         return cache.get(key, -1);
      }
   }
}
