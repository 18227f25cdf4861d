/*
 * Implements db with b() returning false and a() assembling a new two-element nl.ah array: an
 * nl.ax combining three nl.aw values (0, be$a.a_5 and kd.b.m), then a value derived from be$a.a_5
 * by t.d.a.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.nb.cq;
import com.google.android.libraries.navigation.internal.nb.db;

public final class bb implements db
{
  @Override
  public final boolean b()
  {
    return false;
  }

  /**
   * Builds the values for the given state.
   */
  @Override
  public final Object a(cq state)
  {
    com.google.android.libraries.navigation.internal.nl.ah[] viewValues = new com.google.android.libraries.navigation.internal.nl.ah[2];
    // av and au each receive their value twice, once inside the Object array and once as a
    // separate argument.
    viewValues[0] = new com.google.android.libraries.navigation.internal.nl.ax(new com.google.android.libraries.navigation.internal.nl.aw[] {
            new com.google.android.libraries.navigation.internal.nl.at(new Object[] {0}),
            new com.google.android.libraries.navigation.internal.nl.av(new Object[] {be$a.a_5}, be$a.a_5),
            new com.google.android.libraries.navigation.internal.nl.au(new Object[] {com.google.android.libraries.navigation.internal.kd.b.m}, com.google.android.libraries.navigation.internal.kd.b.m)});
    viewValues[1] = com.google.android.libraries.navigation.internal.t.d.a(be$a.a_5);
    // The same array instance is passed for both arguments.
    return new com.google.android.libraries.navigation.internal.nl.am(viewValues, viewValues);
  }
}
