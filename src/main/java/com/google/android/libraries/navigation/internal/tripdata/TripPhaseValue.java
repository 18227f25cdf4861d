/*
 * Wraps a single TripPhase as a TripPhaseBase value with equality on the phase.
 */
package com.google.android.libraries.navigation.internal.tripdata;

/** Value class for TripPhase. */
public final class TripPhaseValue extends TripPhaseBase {

  public final TripPhase phase;

  public TripPhaseValue(TripPhase phase) {
    this.phase = phase;
  }

  @Override
  public final TripPhase getPhase() {
    return phase;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripPhaseBase) {
      TripPhaseBase that = (TripPhaseBase) o;
      // Compares with equals on the phase, so a null phase throws here and in hashCode; the hash
      // is 1000003 XOR phase.hashCode().
      return this.phase.equals(that.getPhase());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= phase.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + phase + "}";
  }

}
