/*
 * Mutable TripStateUpdater that stores each set value in a public field.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.ev;

import java.util.Objects;

import org.joda.time.Duration;

public final class TripStateUpdaterImpl extends TripStateUpdater {
  public StepLabel location;
  public ev segments;
  public int stepIndex;
  public org.joda.time.Duration eta;
  /**
   * 0 until setStepIndex is first called, then 1; the other setters leave it unchanged.
   */
  public byte initState;

  @Override
  public final void setStepIndex(int stepIndex) {
    this.stepIndex = stepIndex;
    this.initState = 1;
  }

  @Override
  public final void setLocation(StepLabel location) {
    // A null location or eta is rejected with NullPointerException at set time.
    this.location = Objects.requireNonNull(location);
  }

  @Override
  public final void setEta(Duration eta) {
    this.eta = Objects.requireNonNull(eta);
  }
}
