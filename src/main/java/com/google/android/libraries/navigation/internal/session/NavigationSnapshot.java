/*
 * Represents a navigation state value in which only the NavigationState varies. Every other
 * property holds a fixed false or null. Accessors return those fixed values, and the onReset,
 * onStart and onStop hooks do nothing. equals, hashCode and toString depend on navigationState
 * alone. As a result, two snapshots with equal states compare equal, hash alike and print the
 * same.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.request.RouteRequest;
import com.google.android.libraries.navigation.internal.routeproto.RouteLegList;
import com.google.android.libraries.navigation.internal.segment.RouteSegment;
import com.google.android.libraries.navigation.internal.ui.UiState;

/**
 * Immutable navigation state value.
 *
 * <p>NavigationSnapshot has no APIs to alter the state it contains.
 */
final class NavigationSnapshot extends NavigationStateBase {
    public final NavigationState navigationState;
    public final boolean isRerouting;
    public final boolean isOffRoute;
    public final RouteRequest routeRequest;
    public final RouteLegList routeSnapshot;
    public final RouteSegment currentSegment;
    public final boolean isArrived;
    public final UiState navigationMode;

    public NavigationSnapshot(NavigationState navigationState, boolean rerouting, boolean offRoute, RouteRequest routeRequest, RouteLegList routeLegList, RouteSegment routeSegment, boolean arrived, UiState uiState) {
        this.navigationState = navigationState;
        this.isRerouting = false;
        this.isOffRoute = false;
        this.routeRequest = null;
        this.routeSnapshot = null;
        this.currentSegment = null;
        this.isArrived = false;
        this.navigationMode = null;
    }

    @Override
    public final NavigationState getNavigationState() {
        return this.navigationState;
    }

    @Override
    public final RouteSegment getCurrentSegment() {
        return null;
    }

    @Override
    public final RouteRequest getRouteRequest() {
        return null;
    }

    @Override
    public final UiState getNavigationMode() {
        return null;
    }

    @Override
    public final RouteLegList getRouteSnapshot() {
        return null;
    }

    @Override
    public final boolean isArrived() {
        return false;
    }

    @Override
    public final boolean isOffRoute() {
        return false;
    }

    @Override
    public final boolean isRerouting() {
        return false;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // Any NavigationStateBase is accepted, not just a NavigationSnapshot. Another
        // implementation whose getNavigationState is equal therefore also compares equal here,
        // whatever its other properties return.
        if (o instanceof NavigationStateBase) {
            NavigationStateBase navigationStateBase = (NavigationStateBase) o;
            // Only the navigation state decides the result; the calls that follow return nothing
            // that is checked.
            if (this.navigationState.equals(navigationStateBase.getNavigationState())) {
                // All other properties are constant, so only their accessors are invoked.
                navigationStateBase.isArrived();
                navigationStateBase.isRerouting();
                navigationStateBase.onStop();
                navigationStateBase.getRouteRequest();
                navigationStateBase.getRouteSnapshot();
                navigationStateBase.getCurrentSegment();
                navigationStateBase.isOffRoute();
                navigationStateBase.onStart();
                navigationStateBase.onReset();
                navigationStateBase.getNavigationMode();
                return true;
            }
        }

        // Reached when o is null, is not a NavigationStateBase, or carries a different navigation
        // state.
        return false;
    }

    @Override
    public final int hashCode() {
        // Every operand besides navigationState.hashCode() is a constant. The hash therefore
        // depends only on the state, which keeps it consistent with equals.
        return ((((this.navigationState.hashCode() ^ 1000003) * 1000003 ^ 1237) * 1000003 ^ 1237) * -429739981 ^ 1237) * 583896283;
    }

    @Override
    public final String toString() {
        // Prints the navigation state followed by constant text for the other values.
        return "{" + this.navigationState + ", false, false, null, null, null, null, false, null, 0, null}";
    }
}
