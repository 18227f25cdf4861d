/*
 * Wraps an ln.au listener and passes each ll.a result given to a() on to its i method.
 */
package com.google.android.libraries.navigation.internal.lq;

final class aa {
   final com.google.android.libraries.navigation.internal.ln.au a;

   public aa(com.google.android.libraries.navigation.internal.ln.au listener) {
      this.a = listener;
   }

   public final void a(com.google.android.libraries.navigation.internal.ll.a result) {
      this.a.i(result);
   }
}
