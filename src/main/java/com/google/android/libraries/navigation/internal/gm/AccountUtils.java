package com.google.android.libraries.navigation.internal.gm;

import android.accounts.Account;

import unnamed.StringsKt;
import unnamed.Intrinsics;

/**
 * Perform checks on a {@link android.accounts.Account} object, to determine whether it is a
 * Google, incognito or signed out account
 */
public final class AccountUtils {

  /**
   * Returns whether account is a Google Account or not.
   */
  public static final boolean isGoogleAccount(Account $this$isGoogleAccount) {
    // Only the type is checked; the name plays no part.
    return Intrinsics.f($this$isGoogleAccount == null ? null : $this$isGoogleAccount.type, "com.google");
  }

  /**
   * Returns whether account is an incognito account or not.
   */
  public static final boolean isIncognitoAccount(Account $this$isIncognitoAccount) {
    // Incognito and signed-out accounts share this type and differ only in their name check.
    return Intrinsics.f($this$isIncognitoAccount == null ? null : $this$isIncognitoAccount.type, "com.google.android.apps.maps") && StringsKt.L($this$isIncognitoAccount.name, "incognito@", false, 2, null);
  }

  /**
   * Returns whether account is a signed out account or not.
   */
  public static final boolean isSignedOutAccount(Account $this$isSignedOutAccount) {
    // The name is checked with Intrinsics.f against "signedout@", not with StringsKt.L as in the
    // incognito case.
    return Intrinsics.f($this$isSignedOutAccount == null ? null : $this$isSignedOutAccount.type, "com.google.android.apps.maps") && Intrinsics.f($this$isSignedOutAccount.name, "signedout@");
  }
}
