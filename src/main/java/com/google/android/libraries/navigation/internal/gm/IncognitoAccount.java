/*
 * Builds an account of type com.google.android.apps.maps whose name starts with incognito@ and is
 * derived from the session id, and reports itself as incognito.
 */
package com.google.android.libraries.navigation.internal.gm;

import unnamed.StringsKt;
import unnamed.Intrinsics;

public final class IncognitoAccount extends AccountBase {
  private final boolean incognito;

  public IncognitoAccount(String sessionId) {
    super("incognito@" + StringsKt.y0(sessionId, "incognito@"), "com.google.android.apps.maps");
    Intrinsics.k(sessionId, "sessionId");
    AccountKind kind = AccountKind.UNKNOWN;
    incognito = true;
  }

  @Override
  public final boolean isIncognito() {
    return incognito;
  }
}
