/*
 * Receives location updates through the st.k callback and handles each one as a task on an
 * injected executor, so the caller never waits. When navState.y_2 is set and a current guider
 * exists, the task feeds the location to the guider set, drops candidates whose c flag is false,
 * and derives a state that can trigger a reroute or a switch to an alternate guider. It then
 * reports the update either through the single listener p or through the q_2, r_2, s, v, e_3 and
 * t_2 components, depending on settings flag q. Finally it resets stale delay data and calls
 * navState.r. All of this reads and mutates the shared navState.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.aan.eq;
import com.google.android.libraries.navigation.internal.aan.ev;
import com.google.android.libraries.navigation.internal.aan.kc;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.aem.ic;
import com.google.android.libraries.navigation.internal.afz.in$a;
import com.google.android.libraries.navigation.internal.afz.jl;
import com.google.android.libraries.navigation.internal.ahw.mv;
import com.google.android.libraries.navigation.internal.bp.a;
import com.google.android.libraries.navigation.internal.tu.t;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import unnamed.TraceSections;

/**
 * Handles new user location updates.
 */
public final class LocationChangeHandler implements com.google.android.libraries.navigation.internal.st.k {

  /**
   * Runs every location task; whether updates are processed one at a time and in order depends on
   * this executor.
   */
  private final ExecutorService executor;
  /**
   * Shared state that every task reads and mutates; the handler keeps no other state between
   * updates.
   */
  private final com.google.android.libraries.navigation.internal.tu.as navState;

  public LocationChangeHandler(ExecutorService executor,
      com.google.android.libraries.navigation.internal.tu.as navState) {
    this.executor = executor;
    this.navState = navState;
  }

  /**
   * Returns at once: the work is wrapped in a Callable and submitted, and submit's Future is not
   * kept, so the Boolean result and any thrown exception stay inside that Future.
   */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.cw.r location) {
    Callable<Boolean> callable = () -> {
      try {
        // The trace section opened here is closed by TraceSections.end on both the normal path and
        // the failure path below.
        com.google.android.libraries.navigation.internal.oj.d trace =
            com.google.android.libraries.navigation.internal.oj.e.b("NavigationInternal.onLocationChanged");
        boolean handled;
        try {
          com.google.android.libraries.navigation.internal.hc.aq.q.f();
          handled = false;
          // With y_2 false the task does nothing more and returns false; with it true the result
          // is true even when there is no current guider.
          if (navState.y_2) {
            handled = true;
            t guiders = navState.L;
            com.google.android.libraries.navigation.internal.tc.f current = guiders.e;
            if (current != null) {
              // Read before guiders.b(location) runs, so the event below carries this earlier
              // value while its other numbers come from the guider after the update.
              int currentRouteVertexIndex = current.e();
              // When the current guider's i() is already true, the location only goes to the
              // session consumers and the guider set is not updated.
              if (current.i()) {
                com.google.android.libraries.navigation.internal.uj.o session = navState.f();
                // Settings flag q chooses between the single listener p and the separate
                // components; the same split is repeated when notifying and when i() turns true
                // below.
                if (navState.i.q) {
                  navState.p.i(session, location);
                } else {
                  navState.r_2.d(session.e);
                  navState.q_2.h(session, location, null);
                  navState.s.d(session, location);
                }
              } else {
                // The result of b(location) supplies the route record and the value from
                // result.a() that both notification paths use.
                com.google.android.libraries.navigation.internal.tc.d result = guiders.b(location);
                navState.w.b();
                navState.x.b();
                // Re-read after guiders.b has run, and checked by aq.q before its fields are
                // dereferenced.
                com.google.android.libraries.navigation.internal.tc.f current2 = guiders.e;
                com.google.android.libraries.navigation.internal.aal.aq.q(current2);
                List candidates = guiders.d;

                // Drop candidates that are no longer valid and note whether the active one was among them.
                Iterator iterator = candidates.iterator();
                // Candidates are compared by identity with guiders.e, and removal goes through the
                // iterator so the list can be changed while walking it.
                boolean currentRemoved = false;
                while (iterator.hasNext()) {
                  com.google.android.libraries.navigation.internal.tc.f candidate =
                      (com.google.android.libraries.navigation.internal.tc.f) iterator.next();
                  if (!candidate.c) {
                    iterator.remove();
                    if (candidate == guiders.e) {
                      currentRemoved = true;
                    }
                  }
                }

                com.google.android.libraries.navigation.internal.tu.s state;
                // If the active guider survived pruning, the state only records whether more than
                // one candidate remains: two candidates give true, one gives false.
                if (!currentRemoved) {
                  com.google.android.libraries.navigation.internal.tu.r builder =
                      com.google.android.libraries.navigation.internal.tu.s.e();
                  builder.b(candidates.size() > 1);
                  state = builder.a();
                } else {
                  // The mode comes from mv.a applied to the route's P.m; a result of 0 falls back
                  // to mv.b.
                  int selectionMode = mv.a(current2.e.P.m);
                  if (selectionMode == 0) {
                    selectionMode = mv.b;
                  }
                  boolean hasCandidates = !candidates.isEmpty();
                  // In mode mv.d the removed guider is put back into the list and the remaining
                  // value is P.l minus the truncated a(), clamped at zero: P.l 1000 with a() 400.7
                  // gives 600, while P.l 500 with a() 620 gives 0, which also adds TRIP_ORDER.
                  if (selectionMode == mv.d) {
                    com.google.android.libraries.navigation.internal.tu.r builder =
                        com.google.android.libraries.navigation.internal.tu.s.e();
                    builder.c(true);
                    builder.b(hasCandidates);
                    com.google.android.libraries.navigation.internal.tc.f guider = guiders.e;
                    com.google.android.libraries.navigation.internal.aal.aq.q(guider);
                    candidates.add(guider);
                    int remaining = Math.max(guider.e.P.l - (int) guider.a(), 0);
                    EnumMap map = kc.g(a.class);
                    map.put(a.TARGET_DISTANCE, Integer.valueOf(remaining));
                    if (remaining == 0) {
                      // TRIP_ORDER is stored as mv.b minus one, for example 1 becomes 0; a zero
                      // mv.b throws instead.
                      int tripOrder = mv.b;
                      if (tripOrder == 0) {
                        throw null;
                      }
                      map.put(a.TRIP_ORDER, Integer.valueOf(tripOrder - 1));
                    }
                    ((com.google.android.libraries.navigation.internal.tu.c) builder).b =
                        new com.google.android.libraries.navigation.internal.ax.a(map);
                    state = builder.a();
                  } else if (!hasCandidates) {
                    candidates.add(current2);
                    com.google.android.libraries.navigation.internal.tu.r builder =
                        com.google.android.libraries.navigation.internal.tu.s.e();
                    builder.c(true);
                    builder.b(false);
                    state = builder.a();
                  } else {
                    // When b_3.p is set, a new candidate must also pass extra checks below; when
                    // it is unset, whatever guiders.d() or guiders.c() returns is taken as it is.
                    boolean flagUnset = !current2.b_3.p;
                    com.google.android.libraries.navigation.internal.tc.f newCandidate;
                    // Mode mv.c takes guiders.d() and, with the flag set, rejects it when gj.c.g
                    // of the int-truncated difference of the two guiders' b() values returns 3.
                    if (selectionMode == mv.c) {
                      if (flagUnset) {
                        newCandidate = guiders.d();
                      } else {
                        newCandidate = guiders.d();
                        if (newCandidate == null
                            || com.google.android.libraries.navigation.internal.gj.c.g(
                                (int) (newCandidate.b() - current2.b())) == 3) {
                          newCandidate = null;
                        }
                      }
                    } else if (flagUnset) {
                      // Other modes take guiders.c() and, with the flag set, also reject a
                      // candidate whose route's V() is false or when gj.v.g of the rounded
                      // difference of the d() values returns 3.
                      newCandidate = guiders.c();
                    } else {
                      newCandidate = guiders.c();
                      if (newCandidate == null
                          || !newCandidate.e.V()
                          || com.google.android.libraries.navigation.internal.gj.v.g(
                              (int) Math.round(newCandidate.d() - current2.d()), false) == 3) {
                        newCandidate = null;
                      }
                    }

                    // An accepted candidate becomes field a of the state with b true and c left
                    // unset; without one, current2 is put back and both c and b are set true.
                    if (newCandidate != null) {
                      com.google.android.libraries.navigation.internal.tu.r builder =
                          com.google.android.libraries.navigation.internal.tu.s.e();
                      ((com.google.android.libraries.navigation.internal.tu.c) builder).a = newCandidate;
                      builder.b(true);
                      state = builder.a();
                    } else {
                      candidates.add(current2);
                      com.google.android.libraries.navigation.internal.tu.r builder =
                          com.google.android.libraries.navigation.internal.tu.s.e();
                      builder.c(true);
                      builder.b(true);
                      state = builder.a();
                    }
                  }
                }

                // When state.b is set, a reroute record is built from navState.f() and the current
                // guider, its f field takes state.d, and it is handed to n before o starts the
                // reroute with state.c.
                if (((com.google.android.libraries.navigation.internal.tu.d) state).b) {
                  // Route calculation is requested only when settings flag m is false.
                  boolean shouldCalculateRoutes = !navState.i.m;
                  com.google.android.libraries.navigation.internal.agu.bc rerouteProto =
                      com.google.android.libraries.navigation.internal.tu.av.a(
                          com.google.android.libraries.navigation.internal.tu.ax.b,
                          navState.f(), guiders.e);
                  boolean isTrafficPreserved = ((com.google.android.libraries.navigation.internal.tu.d) state).d;
                  // rerouteFields is read from b_3 only after this check, so the write to f goes
                  // to the instance that w() leaves in place.
                  if (!rerouteProto.b_3.I()) {
                    rerouteProto.w();
                  }
                  com.google.android.libraries.navigation.internal.tu.ay rerouteFields =
                      (com.google.android.libraries.navigation.internal.tu.ay) rerouteProto.b_3;
                  rerouteFields.f = isTrafficPreserved;
                  navState.n(
                      "java.com.google.android.libraries.geo.navcore.service.guider.NavigationInternalRerouteProto",
                      rerouteProto.u());
                  navState.o(location, ((com.google.android.libraries.navigation.internal.tu.d) state).c,
                      true, false, shouldCalculateRoutes);
                }
                com.google.android.libraries.navigation.internal.tc.f alternateGuider =
                    ((com.google.android.libraries.navigation.internal.tu.d) state).a;
                // A non-null state.a makes navState.F switch to it with ALTERNATE_DRIVEN_INTO; p
                // then runs only when settings flag i is set.
                if (alternateGuider != null) {
                  navState.F(location, alternateGuider, false, false,
                      com.google.android.libraries.navigation.internal.st.u.ALTERNATE_DRIVEN_INTO);
                  if (navState.i.i) {
                    navState.p(location, null, false);
                  }
                }

                // Re-read after the reroute and switch steps, because navState.F can run just
                // above.
                com.google.android.libraries.navigation.internal.tc.f guider = guiders.e;
                com.google.android.libraries.navigation.internal.aal.aq.q(guider);
                com.google.android.libraries.navigation.internal.uj.o session = navState.f();
                com.google.android.libraries.navigation.internal.td.b routeRecord = result.b();
                com.google.android.libraries.navigation.internal.bk.bg routeInfo = guider.e;
                jl landmark = routeInfo.E;
                boolean isOffRoute = !guider.j();
                jl landmarkResult;
                // A landmark lookup happens only when the route has a landmark, the guider's a_4
                // location is set with l().b true, and guider.j() is true; in every other case
                // landmarkResult is null.
                if (landmark != null) {
                  com.google.android.libraries.navigation.internal.cw.r guiderLocation = guider.a_4;
                  if (guiderLocation != null && (guiderLocation.l().b && !isOffRoute)) {
                    landmarkResult = navState.O.c(landmark, routeInfo.i.toEpochMilli());
                  } else {
                    landmarkResult = null;
                  }
                } else {
                  landmarkResult = null;
                }
                // The timestamp is 0 when there is no landmark result and otherwise the route's i
                // instant in epoch milliseconds; it goes into the event and to t_2.f.
                long timestamp;
                if (landmarkResult == null) {
                  timestamp = 0L;
                } else {
                  timestamp = routeInfo.i.toEpochMilli();
                }

                // Notify the listeners.
                ic settings = navState.i;
                if (settings.q) {
                  com.google.android.libraries.navigation.internal.to.n listener = navState.p;
                  com.google.android.libraries.navigation.internal.to.e eventBuilder =
                      new com.google.android.libraries.navigation.internal.to.e();
                  // The four numeric setters are first called with 0, 0, -1 and 0, then called
                  // again below with the values taken from this update.
                  eventBuilder.c(0);
                  eventBuilder.a(0);
                  eventBuilder.b(-1);
                  eventBuilder.d(0L);
                  eventBuilder.d = session;
                  eventBuilder.e = location;
                  eventBuilder.f = routeRecord;
                  eventBuilder.g = result.a();
                  eventBuilder.h = guiders.a();
                  eventBuilder.c(currentRouteVertexIndex);
                  eventBuilder.a(guider.e());
                  eventBuilder.b((int) guider.a());
                  eventBuilder.i = routeInfo;
                  eventBuilder.j = landmarkResult;
                  eventBuilder.d(landmarkResult == null ? timestamp : timestamp);
                  // All four numeric properties must have been set.
                  if (eventBuilder.l != 15) {
                    throw new IllegalStateException();
                  }
                  // The finished event copies every builder field into an f instance and is handed
                  // to listener p in one call.
                  listener.h(new com.google.android.libraries.navigation.internal.to.f(eventBuilder.a,
                      eventBuilder.b, eventBuilder.c, eventBuilder.d, eventBuilder.e, eventBuilder.f,
                      eventBuilder.g, eventBuilder.h, eventBuilder.i, eventBuilder.j, eventBuilder.k));
                } else {
                  // Without the single listener, the update goes to each component in this order,
                  // and the route record is forwarded only when it is non-null.
                  if (routeRecord != null) {
                    navState.q_2.l(routeRecord);
                  }
                  navState.v.a(result.b(), result.a());
                  navState.r_2.d(session.e);
                  navState.s.d(session, location);
                  navState.e_3.a(guiders.a());
                  navState.q_2.h(session, location, result.a());
                  ev.p(routeInfo.l_2);
                  guider.a();
                  if (landmarkResult != null) {
                    navState.t_2.f(landmarkResult, timestamp);
                  }
                }

                // Checked again after the update, so this block runs on the update where the
                // guider's i() turns true as well as on later ones.
                if (guider.i()) {
                  if (settings.q) {
                    navState.p.e(session, location, false);
                  } else {
                    navState.s.c(session);
                    navState.r_2.b();
                    navState.q_2.k();
                  }
                  // The l_2 runnable is scheduled only when settings flag b is false and
                  // m_2.a().a() holds: it runs at once when settings flag c is set, otherwise it
                  // is posted on k with a 5000 ms delay.
                  if (!settings.b && navState.m_2.a().a()) {
                    if (settings.c) {
                      navState.l_2.run();
                    } else {
                      navState.k.postDelayed(navState.l_2, 5000L);
                    }
                  }
                  navState.k();
                }

                // Delay data is reset only when the route's Z() holds, u_2 is non-null, and
                // d_3.a() minus F exceeds h_2.g() times 1000: for example g() of 60 gives 60000,
                // so a difference of 60001 triggers the reset.
                com.google.android.libraries.navigation.internal.tc.f activeGuider = guiders.e;
                com.google.android.libraries.navigation.internal.aal.aq.q(activeGuider);
                com.google.android.libraries.navigation.internal.bk.bg guide = activeGuider.e;
                // Replace stale delay data with "no data" entries.
                if (guide.Z() && (guide.u_2 != null
                    && navState.d_3.a() - navState.F > navState.h_2.g() * 1000L)) {
                  eq drivingDelays = new eq();
                  for (int i = 0; i < ((lv) guide.I).c; i++) {
                    drivingDelays.h(in$a.DELAY_NODATA);
                  }
                  guide.I = drivingDelays.g();
                  guide.T = in$a.DELAY_NODATA;
                  com.google.android.libraries.navigation.internal.bk.be delayState = guide.S;
                  // The related fields are cleared while holding guide.S's monitor, so other code
                  // that synchronizes on the same object sees them reset together.
                  synchronized (delayState) {
                    delayState.c = null;
                    delayState.d = null;
                    guide.u_2 = null;
                    guide.z = null;
                    guide.A = -1;
                    guide.B = "";
                    guide.C = false;
                    guide.D = -1;
                  }
                  ((com.google.android.libraries.navigation.internal.kt.aj) navState.c_3.d(
                      com.google.android.libraries.navigation.internal.kw.ai.o)).a();
                }
                // Runs last on every path that updated the guider set, after the reroute,
                // notification and delay steps.
                navState.r(location);
              }
            }
          }
        } catch (Throwable failure) {
          // A failure from TraceSections.end is attached as suppressed, so the original failure is
          // the one rethrown.
          if (trace != null) {
            try {
              TraceSections.end();
            } catch (Throwable closeFailure) {
              failure.addSuppressed(closeFailure);
            }
          }
          throw failure;
        }
        if (trace != null) {
          TraceSections.end();
        }
        return handled;
      } catch (Throwable thrown) {
        // rethrowUnchecked lets any Throwable, checked or not, leave the lambda unchanged, with no
        // wrapper exception.
        throw rethrowUnchecked(thrown);
      }
    };
    executor.submit(callable);
  }

  /**
   * Never returns normally: the cast to T is unchecked and erased, so the original Throwable is
   * thrown as it is, and the RuntimeException return type lets callers write throw in front of the
   * call.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
