/*
 * Immutable TripMessageBase carrying header, subtitle, body text and an int code, with value
 * equality over all four.
 */
package com.google.android.libraries.navigation.internal.tripdata;

public final class TripMessage extends TripMessageBase {

  public final String header;
  public final String subtitle;
  private final String body;
  private final int code;

  public TripMessage(String header, String subtitle, String body, int code) {
    this.header = header;
    this.subtitle = subtitle;
    this.body = body;
    this.code = code;
  }

  @Override
  public final int getCode() {
    return code;
  }

  @Override
  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  public final String getHeader() {
    return header;
  }

  @Override
  public final String getBody() {
    return body;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripMessageBase) {
      TripMessageBase that = (TripMessageBase) o;
      // Compares the three strings with String.equals and the code by value, so every string must
      // be non-null on this side.
      return this.header.equals(that.getHeader())
          && this.subtitle.equals(that.getSubtitle())
          && this.body.equals(that.getBody())
          && this.code == that.getCode();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= header.hashCode();
    h$ *= 1000003;
    h$ ^= subtitle.hashCode();
    h$ *= 1000003;
    h$ ^= body.hashCode();
    h$ *= 1000003;
    // The code is XOR-ed in directly as an int; with code 0 the last step leaves the multiplied
    // hash unchanged.
    h$ ^= code;
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + header + ", " + subtitle + ", " + body + ", " + code + "}";
  }
}
