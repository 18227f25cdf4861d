/*
 * Builder that collects a maneuver, a label and a distance message through three setters and turns
 * them into a TurnCardStepInfo. Each setter rejects null with NullPointerException, and setting
 * one again replaces the earlier value.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import com.google.android.libraries.navigation.internal.tripdata.TripMessageBase;
import com.google.android.libraries.navigation.internal.tripdata.TripPhaseBase;

import java.util.Objects;

final class TurnCardStepBuilder extends TurnCardModelBuilder {
  private TripPhaseBase maneuver;
  private String label;
  private TripMessageBase distance;

  public TurnCardStepBuilder() {
  }

  @Override
  public TurnCardModel build() {
    // All three values are required; calling build before every setter has run throws
    // IllegalStateException.
    if (maneuver == null || label == null || distance == null) {
      throw new IllegalStateException();
    }

    return new TurnCardStepInfo(maneuver, label, distance);
  }

  @Override
  public void setText(String label) {
    Objects.requireNonNull(label);
    this.label = label;
  }

  @Override
  public void setStyle(TripMessageBase distance) {
    Objects.requireNonNull(distance);
    this.distance = distance;
  }

  @Override
  public void setImage(TripPhaseBase maneuver) {
    Objects.requireNonNull(maneuver);
    this.maneuver = maneuver;
  }
}
