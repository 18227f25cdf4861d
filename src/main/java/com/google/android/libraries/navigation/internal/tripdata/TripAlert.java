/*
 * Immutable TripAlertBase bundling an alert source, message, optional extras and action, with
 * value equality and hashing over all four.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import java.util.Optional;

public final class TripAlert extends TripAlertBase {

  private final AlertSource source;
  private final String message;
  /**
   * Raw Optional: equality uses Optional.equals, so an empty extras matches only another empty
   * Optional.
   */
  public final Optional extras;
  public final AlertAction action;

  public TripAlert(AlertSource source, String message, Optional extras, AlertAction action) {
    this.source = source;
    this.message = message;
    this.extras = extras;
    this.action = action;
  }

  @Override
  public final AlertSource getSource() {
    return source;
  }

  @Override
  public final AlertAction getAction() {
    return action;
  }

  @Override
  public final String getMessage() {
    return message;
  }

  @Override
  public final Optional getExtras() {
    return extras;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripAlertBase) {
      TripAlertBase that = (TripAlertBase) o;
      // All four fields are compared through the other object's getters; any null field here
      // throws rather than returning false.
      return this.source.equals(that.getSource())
          && this.message.equals(that.getMessage())
          && this.extras.equals(that.getExtras())
          && this.action.equals(that.getAction());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash multiplies by 1000003 before XOR-ing each field's hash, in the order source,
    // message, extras, action.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= source.hashCode();
    h$ *= 1000003;
    h$ ^= message.hashCode();
    h$ *= 1000003;
    h$ ^= extras.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + source + ", " + message + ", " + extras + ", " + action + "}";
  }
}
