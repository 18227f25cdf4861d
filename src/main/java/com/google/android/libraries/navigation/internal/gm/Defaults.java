/*
 * Exposes the AccountKinds and SessionTypes singletons under shared static field names.
 */
package com.google.android.libraries.navigation.internal.gm;

/**
 * Holds shared default instances.
 */
public final class Defaults {
  public static final AccountKinds primary = AccountKinds.INSTANCE;
  public static final SessionTypes secondary = SessionTypes.INSTANCE;
}
