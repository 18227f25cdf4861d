/*
 * Shows either the guidance views (a trip pager and a step container) or a status view, and keeps
 * the three children in step with each instruction, style and logger passed in. Each child is
 * looked up by id on first use and cached only once a view of the expected type is found.
 * setGuidanceInstruction switches visibility on whether the instruction is GUIDING, pushes the
 * route into the pager's adapter, and builds the current step for the step container. It keeps the
 * last shown route id and step index between calls to choose the animation style. onLayout reports
 * the height of the visible child to heightListener, checking the status view first, then the
 * pager, then the step container.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.aal.aw;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.tripdata.av;
import com.google.android.libraries.navigation.internal.tripdata.ax;
import com.google.android.libraries.navigation.internal.tripdata.az;
import com.google.android.libraries.navigation.internal.tripdata.bi;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/** Container that displays either a turn card step or the trip status. */
public final class TurnCardContainerLayout extends FrameLayout implements q {

  public final Set listeners = new HashSet<>();

  public boolean needsRefresh = false;

  /**
   * Read in setGuidanceInstruction: its b().d is the animate flag when the same step is shown
   * again, and its a().d when a different step is shown.
   */
  public com.google.android.libraries.navigation.internal.uz.ag cardStyle =
      com.google.android.libraries.navigation.internal.uz.ag.e().a();
  /**
   * Both stay -1 until setGuidanceInstruction shows a step, and are then compared against the next
   * route id and step index.
   */
  private long lastStepId = -1;
  private int lastStepIndex = -1;

  /**
   * When null, onLayout skips the height computation entirely.
   */
  public com.google.android.libraries.navigation.internal.uz.u heightListener = null;

  /**
   * An empty Optional means the view has not been found yet, so the getters retry findViewById on
   * every call until a match appears.
   */
  private Optional<TurnCardTripPagerContainerLayout> tripPagerContainer = Optional.empty();
  private Optional<TurnCardStatusContainerLayout> statusContainer = Optional.empty();
  private Optional<TurnCardStepContainerLayout> stepContainer = Optional.empty();

  public TurnCardContainerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TurnCardContainerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Looks the view up by id on first use; if it is missing or of another type the result stays
   * empty and the lookup runs again next time.
   */
  public final Optional<TurnCardStepContainerLayout> getStepContainer() {
    if (stepContainer.isEmpty()) {
      View view = findViewById(com.google.android.libraries.navigation.internal.uy.b.h);
      if (view instanceof TurnCardStepContainerLayout) {
        stepContainer = Optional.of((TurnCardStepContainerLayout) view);
      }
    }
    return stepContainer;
  }

  public final Optional<TurnCardStatusContainerLayout> getStatusContainer() {
    if (statusContainer.isEmpty()) {
      View view = findViewById(com.google.android.libraries.navigation.internal.uy.b.s);
      if (view instanceof TurnCardStatusContainerLayout) {
        statusContainer = Optional.of((TurnCardStatusContainerLayout) view);
      }
    }
    return statusContainer;
  }

  public final Optional<TurnCardTripPagerContainerLayout> getTripPagerContainer() {
    if (tripPagerContainer.isEmpty()) {
      View view = findViewById(com.google.android.libraries.navigation.internal.uy.b.A);
      if (view instanceof TurnCardTripPagerContainerLayout) {
        tripPagerContainer = Optional.of((TurnCardTripPagerContainerLayout) view);
      }
    }
    return tripPagerContainer;
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    aw listener = heightListener;
    if (listener != null) {
      int visibleHeight = 0;

      Optional<TurnCardStatusContainerLayout> statusContainer = getStatusContainer();
      if (statusContainer.isPresent() && statusContainer.get().getVisibility() == View.VISIBLE) {
        visibleHeight = statusContainer.get().getHeight();
      } else {
        Optional<TurnCardTripPagerContainerLayout> tripPagerContainer = getTripPagerContainer();
        if (tripPagerContainer.isPresent()
            && tripPagerContainer.get().getVisibility() == View.VISIBLE) {
          // The pager and the step container report through their own a() rather than getHeight().
          visibleHeight = tripPagerContainer.get().a();
        } else {
          Optional<TurnCardStepContainerLayout> tripStepContainer = getStepContainer();
          if (tripStepContainer.isPresent()
              && tripStepContainer.get().getVisibility() == View.VISIBLE) {
            visibleHeight = tripStepContainer.get().a();
          }
        }
      }
      listener.a(visibleHeight);
    }
  }

  /**
   * Null children are skipped through ifPresent, so any of the three may be absent from the
   * layout.
   */
  public final void setGuidanceInstruction(
      com.google.android.libraries.navigation.internal.sz.ai instruction) {
    Optional<TurnCardTripPagerContainerLayout> tripPagerContainerOpt = getTripPagerContainer();
    Optional<TurnCardStepContainerLayout> tripStepContainerOpt = getStepContainer();
    Optional<TurnCardStatusContainerLayout> statusContainerOpt = getStatusContainer();

    if (instruction.a() == com.google.android.libraries.navigation.internal.sz.ah.GUIDING) {
      statusContainerOpt.ifPresent(v -> v.setVisibility(View.GONE));
      tripPagerContainerOpt.ifPresent(v -> v.setVisibility(View.VISIBLE));
      tripStepContainerOpt.ifPresent(v -> v.setVisibility(View.VISIBLE));

      // With no route, only visibility changes, and lastStepId and lastStepIndex keep their old
      // values.
      Optional routeOpt = instruction.d();
      if (!routeOpt.isEmpty()) {
        bi route = (bi) routeOpt.get();
        ax displayMode = instruction.b();

        tripPagerContainerOpt.ifPresent(
            v -> {
              v.e = route;
              ap adapter = v.a;

              // Stays 0 unless tb.d.a(route) holds, in which case it is the a() of the route's
              // first sub-trip.
              int firstStepOffset = 0;
              if (com.google.android.libraries.navigation.internal.tb.d.a(route)) {
                firstStepOffset = ((av) route.b().get(0)).a();
              }
              bi previousRoute = adapter.b_3;
              // For example, with adapter.l at 5 and the same route id, a new offset of 3 clears
              // and reloads the list, while 6 only updates the range below.
              if (previousRoute == null
                  || previousRoute.a() != route.a()
                  || firstStepOffset < adapter.l) {
                adapter.l = firstStepOffset;
                // Reset the whole list when the route changes or the position moves backward.
                adapter.notifyDataSetChanged();
              }

              adapter.b_3 = route;
              // The count is adapter.c(firstStepOffset) + 1, so items from 0 through that position
              // inclusive are refreshed.
              adapter.notifyItemRangeChanged(0, adapter.c(firstStepOffset) + 1);

              // The pager's own k value takes priority; the first sub-trip's a() is the fallback
              // only when k is empty.
              if (v.k.isPresent()) {
                v.b((Integer) v.k.get());
              } else if (com.google.android.libraries.navigation.internal.tb.d.a(route)) {
                v.b(((av) route.b().get(0)).a());
              }

              ap stepAdapter = v.a;
              // Only a changed display mode touches the adapter, and then only the single item at
              // c(b()) is refreshed.
              if (!displayMode.equals(stepAdapter.c)) {
                stepAdapter.c = displayMode;
                stepAdapter.notifyItemChanged(stepAdapter.c(stepAdapter.b()));
              }
            });
        // All three checks must pass before subTrip.c().get(subTrip.a()) below is reached; a
        // negative index or empty list would make that lookup fail.
        if (com.google.android.libraries.navigation.internal.tb.d.a(route)
            && !((av) route.b().get(0)).c().isEmpty()
            && ((av) route.b().get(0)).a() >= 0) {
          // Only a non-negative step index of the current sub-trip is shown.
          av subTrip = (av) route.b().get(0);
          tripStepContainerOpt.ifPresent(
              v -> {
                // A step counts as the same only if both the route id and the step index match the
                // last shown ones.
                boolean shouldAnimate =
                    (route.a() == lastStepId && subTrip.a() == lastStepIndex)
                        ? cardStyle.b().d
                        : cardStyle.a().d;
                az step = (az) subTrip.c().get(subTrip.a());
                g defaultNextStep = g.d().a();
                // The last entry of the list, at index c - 1, has no follower, so it gets the
                // default built by g.d().a().
                g nextStep =
                    subTrip.a() != ((lv) subTrip.c()).c - 1
                        ? ar.e((az) subTrip.c().get(subTrip.a() + 1))
                        : defaultNextStep;
                af builder = ai.j();
                builder.j(subTrip.a());
                builder.d(ah.CURRENT_STEP);
                // True only when step.h() is present and step.i() is also true.
                builder.e(step.h().isPresent() && step.i());
                builder.b(ag.REAL_TIME);
                builder.h(step.j());
                builder.c(nextStep);
                builder.f(step.m());
                v.setStep(step, builder.a(), displayMode, /* animate= */ shouldAnimate);
              });
          // Remember the last shown step.
          lastStepId = route.a();
          lastStepIndex = subTrip.a();
        } else {
          // Only the id is updated here; lastStepIndex keeps its old value, so a later step with
          // this route id and that older index counts as the same step.
          lastStepId = route.a();
        }
      }
    } else {
      // Outside GUIDING, the status view shows instruction.c() as its title when it has a title
      // view, runs b(), and only then becomes visible.
      tripPagerContainerOpt.ifPresent(v -> v.setVisibility(View.GONE));
      tripStepContainerOpt.ifPresent(v -> v.setVisibility(View.GONE));
      statusContainerOpt.ifPresent(
          container -> {
            String title = instruction.c();
            Optional titleOpt = container.a();
            if (titleOpt.isPresent()) {
              ((TextView) titleOpt.get()).setText(title);
            }
            container.b();
            container.setVisibility(View.VISIBLE);
          });
    }
  }

  /**
   * A null style is replaced by the default from aa.s().a() before it reaches any child.
   */
  public final void setTurnCardStepStyle(
      com.google.android.libraries.navigation.internal.uz.aa cueStyle) {
    if (cueStyle == null) {
      cueStyle = com.google.android.libraries.navigation.internal.uz.aa.s().a();
    }

    Optional<TurnCardTripPagerContainerLayout> tripPagerContainerOpt = getTripPagerContainer();
    if (tripPagerContainerOpt.isPresent()) {
      TurnCardTripPagerContainerLayout tripPager = tripPagerContainerOpt.get();
      // Compared by reference, so an equal but distinct style object still triggers a full update.
      if (tripPager.f != cueStyle) {
        tripPager.f = cueStyle;
        ap adapter = tripPager.a;
        if (cueStyle != adapter.d_3) {
          adapter.d_3 = cueStyle;
          // The adapter refresh is posted to the queue of the view held in adapter.a; when that is
          // null the new style is stored but no refresh is queued.
          View attachedView = adapter.a;
          if (attachedView != null) {
            // Defer the refresh to the view's message queue.
            attachedView.post(() -> adapter.notifyDataSetChanged());
          }
        }
        // For example, with k at 4 and the first sub-trip's a() at 2 this becomes FUTURE_STEP;
        // when tb.d.a fails, currentIndex equals k and CURRENT_STEP stays.
        ah stepType = ah.CURRENT_STEP;
        if (tripPager.e != null && tripPager.k.isPresent()) {
          int selectedIndex = (Integer) tripPager.k.get();
          int currentIndex =
              com.google.android.libraries.navigation.internal.tb.d.a(tripPager.e)
                  ? ((av) tripPager.e.b().get(0)).a()
                  : selectedIndex;
          if (((Integer) tripPager.k.get()) > currentIndex) {
            stepType = ah.FUTURE_STEP;
          }
        }
        com.google.android.libraries.navigation.internal.uz.w stepStyle =
            ar.d(tripPager.f, stepType);
        Object sheet = tripPager.j.isPresent() ? tripPager.j.get() : null;
        int stepStyleValue = ((com.google.android.libraries.navigation.internal.uz.d) stepStyle).f;
        tripPager.f.q();
        int primaryCardValue = tripPager.f.d();
        int secondaryCardValue = tripPager.f.c();
        TurnCardButtonSheetView buttonSheet = (TurnCardButtonSheetView) sheet;
        // The button sheet is updated only when its a_4 differs from the step style's f, and then
        // all three values are set before e() runs.
        if (buttonSheet != null && buttonSheet.a_4 != stepStyleValue) {
          buttonSheet.a_4 = stepStyleValue;
          buttonSheet.b = primaryCardValue;
          buttonSheet.c_3 = secondaryCardValue;
          buttonSheet.e();
        }
      }
    }

    Optional<TurnCardStepContainerLayout> tripStepContainerOpt = getStepContainer();
    if (tripStepContainerOpt.isPresent()) {
      tripStepContainerOpt.get().setTurnCardStepStyle(cueStyle);
    }

    Optional<TurnCardStatusContainerLayout> statusContainerOpt = getStatusContainer();
    if (statusContainerOpt.isPresent()) {
      TurnCardStatusContainerLayout cued = statusContainerOpt.get();
      // The status container is also compared by reference and re-applies its style through b()
      // only on a change.
      if (cued.a != cueStyle) {
        cued.a = cueStyle;
        cued.b();
      }
    }
  }

  /**
   * The logger is passed to the step container and stored on the pager adapter, and logger.a()
   * runs once for the status title and once each for the routes and recenter buttons that are
   * present; logger must be non-null whenever any of these views exist.
   */
  public final void setTurnCardViewLogger(
      com.google.android.libraries.navigation.internal.uz.ah logger) {
    Optional<TurnCardStatusContainerLayout> statusContainerOpt = getStatusContainer();
    if (statusContainerOpt.isPresent()) {
      TurnCardStatusContainerLayout statusContainer = statusContainerOpt.get();
      Optional titleOpt = statusContainer.a();
      if (titleOpt.isPresent()) {
        logger.a();
      }
    }

    Optional<TurnCardStepContainerLayout> stepContainerOpt = getStepContainer();
    if (stepContainerOpt.isPresent()) {
      TurnCardStepContainerLayout cued = stepContainerOpt.get();
      cued.setTurnCardViewLogger(logger);
    }

    Optional<TurnCardTripPagerContainerLayout> tripPagerOpt = getTripPagerContainer();
    if (tripPagerOpt.isPresent()) {
      TurnCardTripPagerContainerLayout tripPager = tripPagerOpt.get();
      tripPager.a.h = logger;

      if (tripPager.j.isPresent()) {
        TurnCardButtonSheetView buttonSheet = (TurnCardButtonSheetView) tripPager.j.get();
        Optional routesButtonOpt = buttonSheet.b();
        if (routesButtonOpt.isPresent()) {
          logger.a();
        }

        Optional recenterButtonOpt = buttonSheet.a();
        if (recenterButtonOpt.isPresent()) {
          logger.a();
        }
      }
    }
  }
}
