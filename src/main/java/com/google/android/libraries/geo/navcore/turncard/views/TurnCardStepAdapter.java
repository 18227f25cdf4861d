package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.navigation.internal.aan.eq;
import com.google.android.libraries.navigation.internal.aan.lv;
import com.google.android.libraries.navigation.internal.tripdata.av;
import com.google.android.libraries.navigation.internal.tripdata.ax;
import com.google.android.libraries.navigation.internal.tripdata.az;
import com.google.android.libraries.navigation.internal.tripdata.bi;
import com.google.android.libraries.navigation.internal.uz.al;

import java.util.List;
import java.util.Optional;

/** Adapter for the turn card steps pager. */
public final class TurnCardStepAdapter extends RecyclerView.Adapter {

  /** Current navigation data, or null when there is none. */
  public bi route;

  /** Display mode passed to each bound step. */
  public ax displayMode = ax.b;

  /** Step configuration assigned to each bound container. */
  public com.google.android.libraries.navigation.internal.uz.ag stepConfig =
      com.google.android.libraries.navigation.internal.uz.ag.e().a();

  /** Step-by-step button visibility. */
  public boolean buttonsVisible = false;

  /** Style of the turn card. */
  public com.google.android.libraries.navigation.internal.uz.aa turnCardStyle;

  /** View settings of the turn card. */
  public al viewSettings;

  /** Single step card dimensions. */
  public com.google.android.libraries.navigation.internal.uz.y stepDimensions;

  /** When present, steps are bound without real-time data. */
  public Optional realTimeInfo = Optional.empty();

  /** Logging interface. */
  public com.google.android.libraries.navigation.internal.uz.ah logger;

  /** Listener for clicks on the step instruction. */
  public TurnCardLayoutHost instructionClickListener;

  /** Parent recycler view. */
  public RecyclerView recyclerView;

  /** Offset between step indexes and adapter positions. */
  public int stepOffset = 0;

  public TurnCardStepAdapter() {}

  /**
   * Returns the step count of the view holder at the given position, or 0 when no such holder is
   * found.
   */
  public int getStepOffset(int position) {
    // Tries the adapter-position lookup first, then falls back to the layout-position lookup.
    // Without a recycler view or a matching holder, the result is 0.
    if (recyclerView != null) {
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
      if (holder instanceof TurnCardStepViewHolder) {
        return ((TurnCardStepViewHolder) holder).getStepCount();
      }
      RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForPosition(position);
      if (viewHolder instanceof TurnCardStepViewHolder) {
        return ((TurnCardStepViewHolder) viewHolder).getStepCount();
      }
    }
    return 0;
  }

  /** Returns the index held by the first leg of the route, or 0 when there is none. */
  public int getFirstStepOffset() {
    // The first leg's index is read only when tb.d.a accepts the route, so a route that fails that
    // check counts as offset 0, the same as no route.
    return route != null && com.google.android.libraries.navigation.internal.tb.d.a(route)
        ? ((av) route.b().get(0)).a()
        : 0;
  }

  /** Converts a contiguous step index into an adapter position index. */
  public int toAdapterPosition(int stepIndex) {
    // Inverse of toStepPosition. With stepOffset 2, step 5 maps to adapter position 3. With no
    // route, both conversions return their input unchanged.
    return route == null ? stepIndex : stepIndex - stepOffset;
  }

  /** Converts an adapter position index into a contiguous step index. */
  public int toStepPosition(int position) {
    return route == null ? position : stepOffset + position;
  }

  /** Posts a scroll to the first leg's step once the given position reaches it. */
  public void scrollToStep(int stepIndex) {
    if (route != null && com.google.android.libraries.navigation.internal.tb.d.a(route)
        && recyclerView != null) {
      int offset = ((av) route.b().get(0)).a();
      // Nothing is scrolled until the converted position has reached the first leg's index. The
      // scroll then targets that index, not stepIndex.
      if (toStepPosition(stepIndex) >= offset) {
        // The scroll is posted, so it runs later on the UI thread rather than inside the current
        // call.
        recyclerView.post(new ScrollToStepRunnable(this, offset));
      }
    }
  }

  // RecyclerView.Adapter implementation.

  @Override
  public int getItemCount() {
    // Total is the step count summed over all legs, minus stepOffset. Two legs of 3 and 4 steps
    // with stepOffset 2 give 5 items.
    if (route == null) {
      return 0;
    }
    int result = 0;
    for (Object tripStatus : route.b()) {
      result += ((lv) ((av) tripStatus).c()).c;
    }
    return toAdapterPosition(result);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView view) {
    super.onAttachedToRecyclerView(view);
    // Kept for getStepOffset and scrollToStep, which do nothing useful until the adapter is
    // attached.
    recyclerView = view;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TurnCardStepViewHolder viewHolder = (TurnCardStepViewHolder) holder;
    // An early return leaves the holder's content and its bound route and page untouched.
    if (route == null || !com.google.android.libraries.navigation.internal.tb.d.a(route)) {
      return;
    }
    // Construct the whole-route step list.
    eq steps = new eq();
    // Legs are flattened in order, so step indexes run across the whole route.
    for (Object tripStatus : route.b()) {
      steps.j(((av) tripStatus).c());
    }
    List steps2 = steps.g();

    // Configure the step card with the data when available.
    int stepPosition = toStepPosition(position);
    int stepCount = ((lv) steps2).c;
    // Positions past the flattened list are skipped rather than read out of range. This happens
    // when the item count and the route disagree.
    if (stepCount <= stepPosition) {
      return;
    }

    az step = (az) steps2.get(stepPosition);
    boolean isRealTime = realTimeInfo.isPresent();
    boolean isCurrent = ((av) route.b().get(0)).a() >= stepPosition;
    StepSelection selected = isCurrent ? StepSelection.CURRENT_STEP : StepSelection.FUTURE_STEP;
    boolean isExpanded = step.h().isPresent();
    DataSource dataSource;
    if (isCurrent && !isRealTime) {
      isExpanded =
          isExpanded
              && step.i()
              && ((com.google.android.libraries.navigation.internal.sz.r) displayMode)
                  .a
                  .isPresent();
      dataSource = DataSource.REAL_TIME;
    } else {
      dataSource = DataSource.STEP;
    }

    // The last step has no following step, so it gets an empty model.
    TurnCardModel currentInfo = TurnCardModel.newBuilder().build();
    // Only the last step has no following step. Every other step previews step stepPosition + 1.
    TurnCardModel tripInfo =
        stepPosition == stepCount - 1
            ? currentInfo
            : TurnCardUtils.createStepInfo((az) steps2.get(1 + stepPosition));

    // Assemble the view state data for the card.
    TurnCardStateBuilder builder = TurnCardState.createDefault();
    builder.setPageIndex(stepPosition);
    builder.setStepSelection(selected);
    builder.setExpanded(isExpanded);
    builder.setUpdateMode(dataSource);
    builder.setAnimated(step.j());
    builder.setTripInfo(tripInfo);
    builder.setPinned(step.m() && !isRealTime);
    builder.setEnabled(step.l());
    builder.setMuted(step.k());
    TurnCardState state = builder.build();

    ax mode = displayMode;
    long routeId = route.a();
    TurnCardStepContainerLayout container = viewHolder.containerLayout;
    if (container != null) {
      // Same route and same page means the step is only being refreshed.
      boolean sameStep =
          viewHolder.boundRouteId == routeId
              && viewHolder.boundPageIndex == ((TurnCardStateValue) state).pageIndex;
      viewHolder.boundRouteId = routeId;
      viewHolder.boundPageIndex = ((TurnCardStateValue) state).pageIndex;
      container.setStep(step, state, mode, sameStep);
    }
    if (stepDimensions != null && container != null) {
      container.setTurnCardStepDimensions(stepDimensions);
    }
    if (turnCardStyle != null && container != null) {
      container.setTurnCardStepStyle(turnCardStyle);
    }
    if (container != null) {
      container.stepConfig = stepConfig;
    }
    if (viewSettings != null && container != null) {
      container.setTurnCardViewSettings(viewSettings);
    }
    if (logger != null && container != null) {
      container.setTurnCardViewLogger(logger);
    }
    if (instructionClickListener != null && container != null) {
      container.setTurnCardStepInstructionClickListener(instructionClickListener);
    }
    boolean showButtons = buttonsVisible;
    if (container != null) {
      // The button sheet lookup runs once per container. The result is cached on the container,
      // and a miss is retried on the next bind.
      if (container.buttonSheetView.isEmpty()) {
        container.buttonSheetView = TurnCardViewFinder.findButtonSheetView(container);
      }
      Optional buttonSheet = container.buttonSheetView;
      if (buttonSheet.isPresent()) {
        ((TurnCardButtonSheetView) buttonSheet.get())
            .setVisibility(showButtons ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    TurnCardStepContainerLayout container = new TurnCardStepContainerLayout(context);
    // -1 is MATCH_PARENT in both directions.
    container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    container.setId(com.google.android.libraries.navigation.internal.uy.b.r);
    // Unclipped, so step content may draw outside the container's bounds.
    container.setClipChildren(false);
    container.setClipToPadding(false);
    // Defaults created here are stored on the adapter. Later holders and binds then reuse the same
    // view settings and dimensions.
    if (viewSettings == null) {
      this.viewSettings = al.j().a();
    }
    container.setTurnCardViewSettings(viewSettings);
    if (stepDimensions == null) {
      stepDimensions = com.google.android.libraries.navigation.internal.uz.y.r(context).l();
    }
    container.setTurnCardStepDimensions(stepDimensions);
    if (logger != null) {
      container.setTurnCardViewLogger(logger);
    }
    return new TurnCardStepViewHolder(container);
  }
}
