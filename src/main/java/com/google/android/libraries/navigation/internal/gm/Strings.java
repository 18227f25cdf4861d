/*
 * Checks whether a string contains a space character; a null string gives false.
 */
package com.google.android.libraries.navigation.internal.gm;

import unnamed.StringsKt;
import unnamed.Marker;

@Marker
public final class Strings {

  @Marker
  public static final boolean containsSpace(String $this$containsSpace) {
    return $this$containsSpace != null && StringsKt.L($this$containsSpace, " ", false, 2, null);
  }
}
