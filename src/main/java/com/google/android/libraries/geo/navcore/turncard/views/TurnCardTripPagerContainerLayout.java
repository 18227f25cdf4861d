/*
 * Inflates a trip pager container, wires its ViewPager2 to a TurnCardStepAdapter and a
 * TurnCardPageTransformer, and manages a button sheet with previous and next buttons. selectStep
 * maps a step index to an adapter position and either animates there or jumps, depending on
 * transitionMode and whether the move starts from the first step. updateButtonStates enables the
 * buttons from the step position and the segment count of the active tripRoute. setupButtonSheet
 * must run before setupPager, because it inflates the views that setupPager looks up.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.navigation.internal.collections.CornerSetDefaults;
import com.google.android.libraries.navigation.internal.tripdata.TripRoute;
import com.google.android.libraries.navigation.internal.tripdata.TripStatus;
import com.google.android.libraries.navigation.internal.tripstate.TripRoutes;
import com.google.android.libraries.navigation.internal.turncardresources.LayoutIds;
import com.google.android.libraries.navigation.internal.turncardresources.ViewIds;
import com.google.android.libraries.navigation.internal.turncardstyle.CornerRadii;
import com.google.android.libraries.navigation.internal.turncardstyle.TransitionMode;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class TurnCardTripPagerContainerLayout extends FrameLayout implements
        TurnCardPagerHost {

    public final TurnCardStepAdapter adapter;
    public final Set listeners;
    public final ViewPager2 tripPager;
    public final TurnCardPageTransformer pageTransformer;
    /**
     * When null or inactive, selectStep does nothing and both buttons are disabled.
     */
    public TripRoute tripRoute;

    public CornerRadii cueData;

    /**
     * Supplies the animateFromStart and animateBetweenSteps flags that selectStep reads.
     */
    public TransitionMode transitionMode;

    public boolean transitioning;

    /**
     * Read once in setupButtonSheet, where it is still false, so the sheet starts GONE.
     */
    public boolean buttonSheetVisible;

    /**
     * Empty when the inflated layout has no TurnCardButtonSheetView under the button sheet id;
     * button updates are then skipped.
     */
    public Optional<TurnCardButtonSheetView> buttonSheet;
    public Optional secondarySheet;

    public TurnCardTripPagerContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new TurnCardStepAdapter();
        listeners = new HashSet<>();
        pageTransformer = new TurnCardPageTransformer();
        cueData = CornerRadii.builder().build();
        transitionMode = TransitionMode.ALWAYS_TRANSITION;
        transitioning = false;
        buttonSheetVisible = false;
        buttonSheet = Optional.empty();
        secondarySheet = Optional.empty();
        // Reversing these two calls makes findViewById return null and setupPager throw
        // IllegalStateException.
        setupButtonSheet(context);
        tripPager = setupPager(context);
    }

    public TurnCardTripPagerContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adapter = new TurnCardStepAdapter();
        listeners = new HashSet<>();
        pageTransformer = new TurnCardPageTransformer();
        cueData = CornerRadii.builder().build();
        transitionMode = TransitionMode.ALWAYS_TRANSITION;
        transitioning = false;
        buttonSheetVisible = false;
        buttonSheet = Optional.empty();
        secondarySheet = Optional.empty();
        setupButtonSheet(context);
        tripPager = setupPager(context);
        // Only this constructor marks the pager itself as not focusable.
        tripPager.setFocusable(false);
    }

    private ViewPager2 setupPager(Context context) {
        View maybeViewPager = findViewById(ViewIds.tripViewPager);
        Optional<ViewPager2> maybePager = maybeViewPager instanceof ViewPager2
            ? Optional.of((ViewPager2) maybeViewPager)
            : Optional.empty();

        if (maybePager.isEmpty()) {
            throw new IllegalStateException(
                "trip_view_pager layout must have a ViewPager2 with id trip_view_pager");
        }
        ViewPager2 pager = maybePager.get();

        pager.setAdapter(adapter);

        Resources resources = context.getResources();
        // Display metrics and layout direction are set here and refreshed in
        // onConfigurationChanged.
        pageTransformer.updateDimensions(resources.getDisplayMetrics());
        pageTransformer.direction = resources.getConfiguration().getLayoutDirection();
        pager.setPageTransformer(pageTransformer);

        // If the pager's first child is a RecyclerView, its clipping, overscroll, item animations
        // and focus are all turned off.
        View view = pager.getChildAt(0);
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);
            recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
            recyclerView.setItemAnimator(null);
            recyclerView.setFocusable(false);
        }

        pager.h(new TurnCardPageChangeCallback(this));
        return pager;
    }

    private void setupButtonSheet(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.tripPagerContainer, this, true);

        View maybeView = findViewById(ViewIds.buttonSheet);
        buttonSheet = maybeView instanceof TurnCardButtonSheetView
                ? Optional.of((TurnCardButtonSheetView) maybeView)
                : Optional.empty();

        if (buttonSheet.isPresent()) {
            Optional<ImageButton> primaryBtn =
                    TurnCardViewFinder.findPrimaryButton(buttonSheet.get());
            if (primaryBtn.isPresent()) {
                primaryBtn.get().setId(ViewIds.primaryButton);
            }
            Optional<ImageButton> secondaryBtn =
                    TurnCardViewFinder.findSecondaryButton(buttonSheet.get());
            if (secondaryBtn.isPresent()) {
                secondaryBtn.get().setId(ViewIds.secondaryButton);
            }

            // Keeps the sheet drawn above the pager from the same inflated layout.
            buttonSheet.get().bringToFront();

            TurnCardButtonSheetView sheet = (TurnCardButtonSheetView) buttonSheet.get();
            Optional<ImageButton> prevButton = sheet.previousButton();
            if (prevButton.isPresent()) {
                prevButton.get().setOnClickListener(new TurnCardPreviousClickListener(this));
            }
            Optional<ImageButton> nextButton = sheet.nextButton();
            if (nextButton.isPresent()) {
                nextButton.get().setOnClickListener(new TurnCardNextClickListener(this));
            }
            sheet.refreshButtons();

            buttonSheet.get().setVisibility(buttonSheetVisible ? VISIBLE : GONE);
            buttonSheet.get().showingButtons = false;
            buttonSheet.get().updateVisibility();
        }
    }

    public int currentStepIndex() {
        // Converts the pager's adapter position into a step index via the adapter.
        return adapter.getStepOffset(tripPager.getCurrentItem());
    }

    public void selectStep(int stepIndex) {
        TripRoute route = tripRoute;

        if (route == null || !TripRoutes.isActive(route)) {
            return;
        }

        ViewPager2 pager = tripPager;
        TurnCardStepAdapter stepAdapter = adapter;
        int currentPosition = pager.getCurrentItem();
        int targetPosition = stepAdapter.toAdapterPosition(stepIndex);

        if (currentPosition != targetPosition) {
            // e.g. the pager at position 0 with stepIndex equal to the first status's step index
            // uses animateFromStart; any other move uses animateBetweenSteps.
            boolean firstStep = currentPosition <= 0 && stepIndex == tripRoute.getStatuses()
                    .get(0).getStepIndex();
            boolean shouldAnimate = firstStep
                    ? transitionMode.animateFromStart
                    : transitionMode.animateBetweenSteps;
            if (shouldAnimate) {
                // The animated path returns here without calling updateButtonStates.
                pager.l(targetPosition, true);
                return;
            }
        }

        // Also taken when already at the target; the position is computed again after
        // scrollToStep, and the pager jumps only if it still differs.
        stepAdapter.scrollToStep(targetPosition);
        int currentAdapterIndex = pager.getCurrentItem();
        int newAdapterIndex = stepAdapter.toAdapterPosition(stepIndex);
        if (currentAdapterIndex != newAdapterIndex) {
            pager.l(newAdapterIndex, false);
        }
        updateButtonStates(stepIndex);
    }

    public void updateButtonStates(int position) {
        if (!buttonSheet.isPresent()) {
            return;
        }

        // Total number of segments over all statuses of the trip.
        int total = 0;
        if (tripRoute != null && TripRoutes.isActive(tripRoute)) {
            List<TripStatus> statuses = tripRoute.getStatuses();
            // Both the status list and each segment list are cast to CornerSetDefaults to read
            // size; any other list type throws ClassCastException.
            int statusCount = ((CornerSetDefaults) statuses).size;
            for (int i = 0; i < statusCount; i++) {
                total += ((CornerSetDefaults) statuses.get(i).getSegments()).size;
            }
        }

        // e.g. statuses with 3 and 2 segments give total 5; at position 4, previous is enabled if
        // 4 exceeds the first status's step index, and next is disabled since 4 is not below 4.
        if (tripRoute != null && TripRoutes.isActive(tripRoute) && position < total) {
            buttonSheet.get().setPreviousEnabled(position
                    > tripRoute.getStatuses().get(0).getStepIndex());
            buttonSheet.get().setNextEnabled(position < total - 1);
            return;
        }

        // A missing or inactive route, or a position at or past total, disables both buttons.
        buttonSheet.get().setPreviousEnabled(false);
        buttonSheet.get().setNextEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        pageTransformer.updateDimensions(displayMetrics);
        pageTransformer.direction = newConfig.getLayoutDirection();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int currentIndex = currentStepIndex();
        // A value of 0 or less falls back to normal FrameLayout layout.
        if (currentIndex > 0) {
            // e.g. a value of 120 lays out a child measured 200 tall at 120 px, pinned to the top
            // left.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // currentIndex is the current card's height (getStepOffset), which caps the child's.
                child.layout(0, 0, child.getMeasuredWidth(),
                        Math.min(currentIndex, child.getMeasuredHeight()));
            }
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
