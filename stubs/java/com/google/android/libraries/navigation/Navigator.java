// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves.
// A renderer and outside service: no route is computed and no position moves. It keeps the
// destinations and the guidance state the app sets, and hands them back.
package com.google.android.libraries.navigation;

import java.util.ArrayList;
import java.util.List;

public class Navigator {
    public enum RouteStatus { OK, NO_ROUTE_FOUND, NETWORK_ERROR, ROUTE_CANCELED, LOCATION_DISABLED }

    public interface ArrivalListener {
        void onArrival(ArrivalEvent event);
    }

    public interface RouteChangedListener {
        void onRouteChanged();
    }

    private final List<Waypoint> destinations = new ArrayList<>();
    private final List<ArrivalListener> arrivalListeners = new ArrayList<>();
    private final List<RouteChangedListener> routeChangedListeners = new ArrayList<>();
    private boolean guiding;
    private int audioGuidance;
    private int taskRemovedBehavior;

    public ListenableResultFuture<RouteStatus> setDestinations(List<Waypoint> waypoints,
            RoutingOptions routingOptions, DisplayOptions displayOptions) {
        destinations.clear();
        destinations.addAll(waypoints);
        ListenableResultFuture<RouteStatus> future = new ListenableResultFuture<>();
        future.setResult(destinations.isEmpty() ? RouteStatus.NO_ROUTE_FOUND : RouteStatus.OK);
        for (RouteChangedListener l : new ArrayList<>(routeChangedListeners)) l.onRouteChanged();
        return future;
    }

    public void clearDestinations() {
        destinations.clear();
        guiding = false;
    }

    public List<Waypoint> getDestinations() { return new ArrayList<>(destinations); }

    public void startGuidance() { if (!destinations.isEmpty()) guiding = true; }

    public void stopGuidance() { guiding = false; }

    public boolean isGuidanceRunning() { return guiding; }

    public void setAudioGuidance(int guidance) { audioGuidance = guidance; }

    public int getAudioGuidance() { return audioGuidance; }

    public void setTaskRemovedBehavior(int behavior) { taskRemovedBehavior = behavior; }

    public void addArrivalListener(ArrivalListener listener) { arrivalListeners.add(listener); }

    public void removeArrivalListener(ArrivalListener listener) { arrivalListeners.remove(listener); }

    public void addRouteChangedListener(RouteChangedListener listener) { routeChangedListeners.add(listener); }

    public void removeRouteChangedListener(RouteChangedListener listener) { routeChangedListeners.remove(listener); }

    public boolean unregisterServiceForNavUpdates() { return true; }

    public void cleanup() {
        clearDestinations();
        arrivalListeners.clear();
        routeChangedListeners.clear();
    }
}
