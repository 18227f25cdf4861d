/*
 * StepLabel backed by a single string, equal to any StepLabel whose getText() returns an equal
 * string.
 */
package com.google.android.libraries.navigation.internal.tripdata;

final class StringStepLabel extends StepLabel {

  private final String text;

  public StringStepLabel(String text) {
    this.text = text;
  }

  @Override
  public final String getText() {
    return text;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StepLabel) {
      StepLabel that = (StepLabel) o;
      // text must be non-null: it is dereferenced here and in hashCode, while toString would print
      // null.
      return text.equals(that.getText());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + text + "}";
  }
}
