/*
 * Abstract holder for an optional integer and an optional boolean API-call argument.
 */
package com.google.android.libraries.navigation.internal.apilog;

import unnamed.ri6;

public abstract class ApiArgument {
  @ri6
  public abstract Integer getIntegerArgument();

  @ri6
  public abstract Boolean getBooleanArgument();
}
