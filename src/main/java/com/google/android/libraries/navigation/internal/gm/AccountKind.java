package com.google.android.libraries.navigation.internal.gm;

import unnamed.EnumEntriesKt;
import unnamed.Marker;

/**
 * The kind of a {@link android.accounts.Account} object.
 */
@Marker
public enum AccountKind {
  UNKNOWN,
  GOOGLE,
  INCOGNITO,
  SIGNED_OUT;

  static {
    // values() yields every constant in declaration order; the result is discarded.
    EnumEntriesKt.a(values());
  }
}
