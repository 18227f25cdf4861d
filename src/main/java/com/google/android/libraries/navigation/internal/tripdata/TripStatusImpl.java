/*
 * Immutable TripStatus storing location, segments, step index and ETA exactly as passed, with
 * value equality over all four.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.hx;

import org.joda.time.Duration;

public final class TripStatusImpl extends TripStatus {

  private final StepLabel location;
  private final ev segments;
  private final int stepIndex;
  private final Duration eta;

  /**
   * No null checks: location, segments and eta must be non-null for equals and hashCode, which
   * dereference them.
   */
  public TripStatusImpl(StepLabel location, ev segments, int stepIndex, Duration eta) {
    this.location = location;
    this.segments = segments;
    this.stepIndex = stepIndex;
    this.eta = eta;
  }

  @Override
  public final StepLabel getLocation() {
    return location;
  }

  @Override
  public final int getStepIndex() {
    return stepIndex;
  }

  @Override
  public final ev getSegments() {
    return segments;
  }

  @Override
  public final Duration getEta() {
    return eta;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripStatus) {
      TripStatus that = (TripStatus) o;
      // Matches any TripStatus through its getters; segments use hx.i while location and eta use
      // equals, and the int step index compares by value.
      return this.location.equals(that.getLocation())
          && hx.i(this.segments, that.getSegments())
          && this.stepIndex == that.getStepIndex()
          && this.eta.equals(that.getEta());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= segments.hashCode();
    h$ *= 1000003;
    // stepIndex is XOR-ed in as a raw int; index 0 leaves the multiplied hash unchanged.
    h$ ^= stepIndex;
    h$ *= 1000003;
    h$ ^= eta.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + location + ", " + segments + ", " + stepIndex + ", " + eta + "}";
  }

}
