/*
 * Immutable ApiArgument implementation whose equality, hash and string form are all built from its
 * two fields, either of which may be null.
 */
package com.google.android.libraries.navigation.internal.apilog;

import unnamed.ri6;

final class ApiArgumentValue extends ApiArgument {
  @ri6
  private final Integer integerArgument;
  @ri6
  private final Boolean booleanArgument;

  public ApiArgumentValue(@ri6 Integer integerArgument, @ri6 Boolean booleanArgument) {
    this.integerArgument = integerArgument;
    this.booleanArgument = booleanArgument;
  }

  @Override
  @ri6
  public Boolean getBooleanArgument() {
    return booleanArgument;
  }

  @Override
  @ri6
  public Integer getIntegerArgument() {
    return integerArgument;
  }

  /**
   * Accepts any ApiArgument, not only this class, and compares through the other object's getters;
   * two nulls count as a match, so two arguments holding the same values are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      if (o instanceof ApiArgument) {
        ApiArgument that = (ApiArgument) o;
        if (this.integerArgument == null
            ? that.getIntegerArgument() == null
            : this.integerArgument.equals(that.getIntegerArgument())) {
          if (this.booleanArgument == null
              ? that.getBooleanArgument() == null
              : this.booleanArgument.equals(that.getBooleanArgument())) {
            return true;
          }
        }
      }
      return false;
    }
  }

  /**
   * Folds in both fields by multiplying by 1000003 and XORing each field's hash, with null
   * counting as 0, so objects that are equal here get equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.integerArgument == null ? 0 : this.integerArgument.hashCode();
    h$ *= 1000003;
    h$ ^= this.booleanArgument == null ? 0 : this.booleanArgument.hashCode();
    return h$;
  }

  /**
   * The prefix is NavApiArgument rather than the class name.
   */
  @Override
  public String toString() {
    return "NavApiArgument{"
        + "integerArgument=" + integerArgument + ", "
        + "booleanArgument=" + booleanArgument
        + "}";
  }
}
