/*
 * Abstract read-only view of a trip's current location label, step index, segments and ETA as a
 * Joda Duration.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aan.ev;

import org.joda.time.Duration;

public abstract class TripStatus {
  public abstract StepLabel getLocation();

  public abstract int getStepIndex();

  public abstract ev getSegments();

  public abstract Duration getEta();
}
