/*
 * Read-only accessor named "reportDetails" on f whose get casts the instance to f and returns its
 * h().
 */
package com.google.android.libraries.navigation.internal.wh;

import com.google.android.libraries.navigation.internal.wo.f;

import unnamed.jb7;

final class bk extends jb7 {
  public static final bk a = new bk();
  public bk() { super(f.class, "reportDetails", "getReportDetails()Ljava/lang/CharSequence;", 0); }
  @Override
  public final Object get(Object instance) { return ((f)instance).h(); }
}
