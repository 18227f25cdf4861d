package com.google.android.libraries.navigation.internal.tripdata;

import org.joda.time.Duration;

/** Sets the fields of a trip state. */
public abstract class TripStateUpdater {
  public abstract void setStepIndex(int value);

  /**
   * TripStateUpdaterImpl rejects null location and eta values.
   */
  public abstract void setLocation(StepLabel value);

  public abstract void setEta(Duration value);
}
