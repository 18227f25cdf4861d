/*
 * Tracks whether a page change on the turn-card trip pager comes from a user drag, and turns
 * ViewPager2 callbacks into step updates on the container's adapter, buttons and step listeners.
 * onPageScrollStateChanged sets and clears the shared userScrolling flag. onPageScrolled forwards
 * scrolls to the adapter only while no drag is under way. onPageSelected refreshes button states
 * on every selection, but acts on a selection only when a drag or the container's transitioning
 * flag caused it.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.navigation.internal.turncardevents.TurnCardEvents;

final class TurnCardPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final TurnCardTripPagerContainerLayout pagerContainer;

    private boolean userScrolling = false;

    public TurnCardPageChangeCallback(TurnCardTripPagerContainerLayout pagerContainer) {
        this.pagerContainer = pagerContainer;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 1 is ViewPager2.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; SETTLING (2) leaves
        // the flag alone, so a selection that lands after a fling still counts as the user's.
        if (state == 1) {
            this.userScrolling = true;
        } else if (state == 0) {
            this.userScrolling = false;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!this.userScrolling) {
            TurnCardStepAdapter adapter = pagerContainer.adapter;
            // Positions before the first step's adapter position are not passed on to the adapter.
            if (position >= adapter.toAdapterPosition(adapter.getFirstStepOffset())) {
                adapter.scrollToStep(position);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        View child = this.pagerContainer.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).clearFocus();
        }
        TurnCardStepAdapter adapter = this.pagerContainer.adapter;
        int stepPosition = adapter.toStepPosition(position);
        this.pagerContainer.updateButtonStates(stepPosition);
        // Both flags are cleared here, so the next selection is treated as programmatic unless a
        // new drag or transition sets them again.
        if (this.userScrolling || this.pagerContainer.transitioning) {
            this.userScrolling = false;
            this.pagerContainer.transitioning = false;
            int offset = adapter.getFirstStepOffset();
            // Example: with a first step offset of 2, landing on step 1 sends the pager back to
            // step 2's adapter position and returns without notifying listeners.
            if (stepPosition < offset) {
                this.pagerContainer.tripPager.l(adapter.toAdapterPosition(offset), this.pagerContainer.transitionMode.smoothScroll);
                return;
            }
            for (TurnCardEvents.StepSelectedListener listener : this.pagerContainer.listeners) {
                listener.onStepSelected(stepPosition);
            }
        }
    }
}
