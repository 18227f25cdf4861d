// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// a destination of a route, with only the members the app calls.
package com.google.android.libraries.navigation;

public final class Waypoint {
    private final double latitude;
    private final double longitude;

    private Waypoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Double latitude;
        private Double longitude;

        public Builder setLatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        public Waypoint build() {
            if (latitude == null) throw new IllegalStateException("Waypoint needs a position");
            return new Waypoint(latitude, longitude);
        }
    }
}
