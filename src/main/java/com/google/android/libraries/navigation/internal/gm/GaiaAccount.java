/*
 * Represents an account of type com.google. The constructor rejects any other type and keeps the
 * name for getName, and isEnabled reads its value from a Lazy built on EnabledProvider.
 */
package com.google.android.libraries.navigation.internal.gm;

import unnamed.LazyKt;
import unnamed.Lazy;
import unnamed.Intrinsics;

/**
 * A Gaia account, of type {@code com.google}.
 */
public final class GaiaAccount extends AccountBase {
  public static final CompanionHolder Companion = new CompanionHolder();
  private final String accountName;
  private final boolean gaiaAccount;
  private final Lazy enabledLazy;

  public GaiaAccount(String name, String type) {
    super(name, type);
    Intrinsics.k(name, "name");
    Intrinsics.k(type, "type");
    // For example, the type "com.google.android.apps.maps" throws IllegalArgumentException here,
    // after the base constructor has already run.
    if (!Intrinsics.f("com.google", type)) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    enabledLazy = LazyKt.b(new EnabledProvider(this));
    AccountKind kind = AccountKind.UNKNOWN;
    gaiaAccount = true;
    accountName = name;
  }

  @Override
  public final String getAccountId () {
    // This always throws, so code that needs an account id cannot get it from this class.
    throw new IllegalStateException("Must set accountIdProvider when using Gaia GmmAccounts");
  }

  @Override
  public final String getName() {
    return accountName;
  }

  @Override
  public final boolean isEnabled() {
    return ((Boolean) enabledLazy.getValue()).booleanValue();
  }

  @Override
  public final boolean isGaiaAccount() {
    return gaiaAccount;
  }
}
