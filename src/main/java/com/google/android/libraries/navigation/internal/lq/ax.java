/*
 * Builds a debug string of the form SimpleName{name=value, ...} for the object passed to the
 * constructor, listing the name/value pairs in the order they were added.
 */
package com.google.android.libraries.navigation.internal.lq;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class ax {
   private final Object b;
   private final List a;

   public ax(Object instance) {
      this.b = instance;
      this.a = new ArrayList();
   }

   public final void a(String name, @Nullable Object value) {
      // The value goes through string concatenation, so null becomes "null". Duplicate names are
      // kept as separate entries.
      String entry = name + "=" + value;
      this.a.add(entry);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder(100);
      builder.append(this.b.getClass().getSimpleName());
      builder.append('{');
      List entries = this.a;
      int size = entries.size();

      for(int index = 0; index < size; ++index) {
         builder.append((String)entries.get(index));
         // The separator goes only between entries. After a("x", 1) and a("y", null) on a Point
         // instance the result is Point{x=1, y=null}, and with no entries it is Point{}.
         if (index < size - 1) {
            builder.append(", ");
         }
      }

      builder.append('}');
      return builder.toString();
   }
}
