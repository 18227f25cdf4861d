/*
 * Builds the per-leg state for a trip request: the constructor records the route id in a
 * TripDataBuilderImpl and creates one TripLeg per route leg, in leg order, each given the full
 * request, the listener and its leg index. A route with zero legs still yields one TripLeg with
 * index 0. The work runs inside a trace span, with a nested span around each TripLeg creation.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.aan.eq;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.request.TripRequest;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteLeg;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.tripapi.TripControllerContract;
import com.google.android.libraries.navigation.internal.tripdata.TripDataBuilder;
import com.google.android.libraries.navigation.internal.tripdata.TripDataBuilderImpl;

public final class TripController implements TripControllerContract {

  public final TripDataBuilder tripData;

  public ev steps;

  public TripController(TripRequest tripRequest, TripListener tripListener) {
    TripDataBuilderImpl tripDataBuilder = new TripDataBuilderImpl();
    // The -1 id stays only until route.routeId replaces it inside the span below.
    tripDataBuilder.setRouteId(-1L);
    tripData = tripDataBuilder;
    steps = lv.a;
    try (TraceSpan ignore1 = Tracer.begin("TripControllerImpl.ctor")) {
      Route route = tripRequest.route;

      tripData.setRouteId(route.routeId);
      // This local shadows the field of the same name, which is why the final assignment must use
      // this.steps.
      eq steps = new eq();
      // Only the array's length is used here; legs are identified to TripLeg by index alone.
      final RouteLeg[] legs = route.getLegs();

      if (legs.length > 0) {
        for (int legIndex = 0; legIndex < legs.length; legIndex++) {
          try (TraceSpan ignore2 = Tracer.begin("TripControllerImpl.ctor-loop")) {
            steps.h(
                new TripLeg(
                    tripRequest,
                    tripListener,
                    legIndex));
          }
        }
      } else {
        // A route without legs still gets a single leg.
        try (TraceSpan ignore2 = Tracer.begin("TripControllerImpl.ctor-loop")) {
          steps.h(
              new TripLeg(
                  tripRequest,
                  tripListener,
                  0));
        }
      }
      this.steps = steps.g();
    }
  }
}
