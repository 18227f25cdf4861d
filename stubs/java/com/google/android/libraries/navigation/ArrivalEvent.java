// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// the event of reaching a waypoint.
package com.google.android.libraries.navigation;

public class ArrivalEvent {
    private final Waypoint waypoint;
    private final boolean finalDestination;

    public ArrivalEvent(Waypoint waypoint, boolean finalDestination) {
        this.waypoint = waypoint;
        this.finalDestination = finalDestination;
    }

    public Waypoint getWaypoint() { return waypoint; }

    public boolean isFinalDestination() { return finalDestination; }
}
