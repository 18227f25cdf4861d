/*
 * Immutable value holding a waypoint, travel mode and toll-avoidance flag, with value equality
 * against any RouteRequestBase.
 */
package com.google.android.libraries.navigation.internal.tripdata;

final class RouteRequest extends RouteRequestBase {

  private final Waypoint waypoint;
  private final TravelMode travelMode;
  private final boolean avoidTolls;

  public RouteRequest(
      Waypoint waypoint, TravelMode travelMode, boolean avoidTolls) {
    this.waypoint = waypoint;
    this.travelMode = travelMode;
    this.avoidTolls = avoidTolls;
  }

  @Override
  public final Waypoint getWaypoint() {
    return waypoint;
  }

  @Override
  public final TravelMode getTravelMode() {
    return travelMode;
  }

  @Override
  public final boolean isAvoidTolls() {
    return avoidTolls;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares through the other object's getters, so any RouteRequestBase with equal
    // fields matches; a null waypoint or travelMode here would throw in equals and hashCode.
    if (o instanceof RouteRequestBase) {
      RouteRequestBase that = (RouteRequestBase) o;
      return this.waypoint.equals(that.getWaypoint())
          && this.travelMode.equals(that.getTravelMode())
          && this.avoidTolls == that.isAvoidTolls();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing; the flag contributes 1231 for
    // true and 1237 for false, as Boolean.hashCode does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= waypoint.hashCode();
    h$ *= 1000003;
    h$ ^= travelMode.hashCode();
    h$ *= 1000003;
    h$ ^= avoidTolls ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    return "{" + waypoint + ", " + travelMode + ", " + avoidTolls + "}";
  }

}
