/*
 * Immutable TripOptionsBase holding trip settings: an alternatives count, traffic and four
 * avoidance flags, vehicle and fallback values, a status, preferences, an optional destination
 * label, and label and description strings. All thirteen fields take part in equals, hashCode and
 * toString, in declaration order.
 */
package com.google.android.libraries.navigation.internal.tripdata;

import com.google.android.libraries.navigation.internal.aal.bq;

import java.util.Optional;

public final class TripOptions extends TripOptionsBase {

  /**
   * Read through a deprecated getter but still compared and hashed like every other field.
   */
  private final int maxAlternatives;
  private final boolean useTraffic;
  public final Optional destinationLabel;
  private final boolean avoidTolls;
  private final boolean avoidTransit;
  private final boolean avoidFerries;
  private final boolean avoidHighways;
  public final bq vehicle;
  private final bq fallback;
  /**
   * status, vehicle and destinationLabel are public, so they can also be read without their
   * getters; preferences can't.
   */
  public final TripPhaseBase status;
  /**
   * Typed as TripMessageBase, so its equality follows that type's, such as TripMessage comparing
   * header, subtitle, body and code.
   */
  private final TripMessageBase preferences;
  private final String label;
  private final String description;

  /**
   * Stores arguments as given without checks; every reference argument must be non-null for equals
   * and hashCode to work, though toString tolerates null.
   */
  public TripOptions(
      int maxAlternatives,
      boolean useTraffic,
      Optional destinationLabel,
      boolean avoidTolls,
      boolean avoidTransit,
      boolean avoidFerries,
      boolean avoidHighways,
      bq vehicle,
      bq fallback,
      TripPhaseBase status,
      TripMessageBase preferences,
      String label,
      String description) {
    this.maxAlternatives = maxAlternatives;
    this.useTraffic = useTraffic;
    this.destinationLabel = destinationLabel;
    this.avoidTolls = avoidTolls;
    this.avoidTransit = avoidTransit;
    this.avoidFerries = avoidFerries;
    this.avoidHighways = avoidHighways;
    this.vehicle = vehicle;
    this.fallback = fallback;
    this.status = status;
    this.preferences = preferences;
    this.label = label;
    this.description = description;
  }

  @Override
  @Deprecated
  public final int getMaxAlternatives() {
    return maxAlternatives;
  }

  @Override
  public final TripMessageBase getPreferences() {
    return preferences;
  }

  @Override
  public final TripPhaseBase getStatus() {
    return status;
  }

  @Override
  public final bq getFallback() {
    return fallback;
  }

  @Override
  public final bq getVehicle() {
    return vehicle;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TripOptionsBase) {
      TripOptionsBase that = (TripOptionsBase) o;
      // Compares against any TripOptionsBase via its getters: ints and booleans by value, the rest
      // with equals. It stops at the first mismatch, so a differing maxAlternatives returns before
      // any object field is touched.
      return this.maxAlternatives == that.getMaxAlternatives()
          && this.useTraffic == that.isUseTraffic()
          && this.destinationLabel.equals(that.getDestinationLabel())
          && this.avoidTolls == that.isAvoidTolls()
          && this.avoidTransit == that.isAvoidTransit()
          && this.avoidFerries == that.isAvoidFerries()
          && this.avoidHighways == that.isAvoidHighways()
          && this.vehicle.equals(that.getVehicle())
          && this.fallback.equals(that.getFallback())
          && this.status.equals(that.getStatus())
          && this.preferences.equals(that.getPreferences())
          && this.label.equals(that.getLabel())
          && this.description.equals(that.getDescription());
    }
    return false;
  }

  @Override
  public final String getLabel() {
    return label;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final Optional getDestinationLabel() {
    return destinationLabel;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // maxAlternatives is XOR-ed in directly: with 3, 1000003 ^ 3 gives 1000000.
    h$ ^= maxAlternatives;
    h$ *= 1000003;
    // Booleans add 1231 for true and 1237 for false before each multiply, matching
    // Boolean.hashCode.
    h$ ^= useTraffic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= destinationLabel.hashCode();
    h$ *= 1000003;
    h$ ^= avoidTolls ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avoidTransit ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avoidFerries ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= avoidHighways ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= vehicle.hashCode();
    h$ *= 1000003;
    h$ ^= fallback.hashCode();
    h$ *= 1000003;
    h$ ^= status.hashCode();
    h$ *= 1000003;
    h$ ^= preferences.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    return h$;
  }

  @Override
  public final boolean isUseTraffic() {
    return useTraffic;
  }

  @Override
  public final boolean isAvoidTolls() {
    return avoidTolls;
  }

  @Override
  @Deprecated
  public final boolean isAvoidHighways() {
    return avoidHighways;
  }

  @Override
  @Deprecated
  public final boolean isAvoidFerries() {
    return avoidFerries;
  }

  @Override
  public final boolean isAvoidTransit() {
    return avoidTransit;
  }

  @Override
  public final String toString() {
    // Prints values only, without field names, so their order here is the only way to tell them
    // apart.
    return "{" + maxAlternatives + ", " + useTraffic + ", " + destinationLabel + ", " + avoidTolls
        + ", " + avoidTransit + ", " + avoidFerries + ", " + avoidHighways + ", " + vehicle + ", "
        + fallback + ", " + status + ", " + preferences + ", " + label + ", " + description + "}";
  }
}
