// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// what the route display shows.
package com.google.android.libraries.navigation;

public class DisplayOptions {
    private boolean trafficLights;
    private boolean stopSigns;

    public DisplayOptions showTrafficLights(boolean show) { trafficLights = show; return this; }

    public DisplayOptions showStopSigns(boolean show) { stopSigns = show; return this; }

    public boolean getShowTrafficLights() { return trafficLights; }

    public boolean getShowStopSigns() { return stopSigns; }
}
